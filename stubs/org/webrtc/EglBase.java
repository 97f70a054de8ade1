// Stand-in for WebRTC's EglBase (native engine, not served as a jar): an EGL context that holds nothing.
package org.webrtc;

public interface EglBase {
    interface Context {
        long getNativeEglContext();
    }

    int[] CONFIG_PLAIN = {};

    Context getEglBaseContext();

    void release();
}

// Stand-in for WebRTC's EglBase (native engine, not served as a jar): an EGL context that holds nothing.
package org.webrtc;

public interface EglBase {
    interface Context {
        long getNativeEglContext();
    }

    int[] CONFIG_PLAIN = {};

    Context getEglBaseContext();

    void release();

    /** A new EGL base with no shared context. */
    static EglBase create() {
        return new EglBase() {
            private final Context context = () -> 0L;

            @Override public Context getEglBaseContext() { return context; }

            @Override public void release() {}
        };
    }

    /** A new EGL base sharing the given EGL14 context, with the given config attributes. */
    static EglBase createEgl14(android.opengl.EGLContext sharedContext, int[] configAttributes) {
        return create();
    }
}

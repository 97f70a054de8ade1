// Stand-in for WebRTC's AudioDeviceModule (native engine, not served as a jar).
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}

// Stand-in for WebRTC's VideoSink (native engine, not served as a jar).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}

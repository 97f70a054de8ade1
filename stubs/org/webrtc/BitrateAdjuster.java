// Stand-in for WebRTC's BitrateAdjuster (native engine, not served as a jar).
package org.webrtc;

public interface BitrateAdjuster {
    void setTargets(int targetBitrateBps, double targetFramerateFps);

    void reportEncodedFrame(int size);

    int getAdjustedBitrateBps();

    double getAdjustedFramerateFps();

    int getCodecConfigFramerate();
}

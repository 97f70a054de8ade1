// Stand-in for WebRTC's FramerateBitrateAdjuster (native engine, not served as a jar): scales the bitrate to a fixed 30 fps.
package org.webrtc;

public class FramerateBitrateAdjuster extends BaseBitrateAdjuster {
    private static final int DEFAULT_FRAMERATE_FPS = 30;

    @Override public void setTargets(int targetBitrateBps, double targetFramerateFps) {
        this.targetFramerateFps = DEFAULT_FRAMERATE_FPS;
        this.targetBitrateBps = (int) (targetBitrateBps * DEFAULT_FRAMERATE_FPS / targetFramerateFps);
    }
}

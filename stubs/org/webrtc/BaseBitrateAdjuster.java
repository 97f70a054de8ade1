// Stand-in for WebRTC's BaseBitrateAdjuster (native engine, not served as a jar): passes the targets through.
package org.webrtc;

public class BaseBitrateAdjuster implements BitrateAdjuster {
    protected int targetBitrateBps;
    protected double targetFramerateFps;

    @Override public void setTargets(int targetBitrateBps, double targetFramerateFps) {
        this.targetBitrateBps = targetBitrateBps;
        this.targetFramerateFps = targetFramerateFps;
    }

    @Override public void reportEncodedFrame(int size) {}

    @Override public int getAdjustedBitrateBps() { return targetBitrateBps; }

    @Override public double getAdjustedFramerateFps() { return targetFramerateFps; }

    @Override public int getCodecConfigFramerate() { return (int) Math.round(targetFramerateFps); }
}

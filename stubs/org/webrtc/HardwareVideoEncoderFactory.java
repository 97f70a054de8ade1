// Stand-in for WebRTC's HardwareVideoEncoderFactory (native engine, not served as a jar): offers no codecs; subclasses pick the bitrate adjusters.
package org.webrtc;

public class HardwareVideoEncoderFactory implements VideoEncoderFactory {
    private final EglBase.Context sharedContext;

    public HardwareVideoEncoderFactory(EglBase.Context sharedContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        this.sharedContext = sharedContext;
    }

    protected boolean isH264HighProfileSupported(android.media.MediaCodecInfo info) { return false; }

    protected BitrateAdjuster createBaseBitrateAdjuster() { return new BaseBitrateAdjuster(); }

    protected BitrateAdjuster createExynosVp9AndH264BitrateAdjuster() { return new DynamicBitrateAdjuster(); }

    protected BitrateAdjuster createExynosVp8BitrateAdjuster() { return new FramerateBitrateAdjuster(); }
}

/*
 * Builds the MediaFormat for an H.264 ("video/avc") video encoder from values gathered in
 * EncoderFormatBuilder. The builder starts with defaults, and its setters override some of them.
 * build passes width and height checks to r32.b, then the private constructor copies all nine
 * builder fields into final fields through the builder's static accessors. toMediaFormat writes
 * those values into a new MediaFormat on every call, so one format object can be turned into
 * several MediaFormat instances.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

/**
 * Builds the MediaFormat for the AVC encoder from the builder's parameters.
 */
public class AvcEncoderFormat implements CodecProfile {
    private final String mimeType;
    /**
     * Receives the mime type string given to the builder, while getMimeType and toMediaFormat use
     * the constant "video/avc".
     */
    private final String codecName;
    private final int profile;
    /**
     * Despite its name, this value is written as KEY_LEVEL in toMediaFormat; the builder defaults
     * it to AVCLevel4.
     */
    private final int maxInputSize;
    private final int width;
    private final int height;
    private final int bitrate;
    private final int frameRate;
    private final int colorFormat;
    private final int iFrameInterval;

    private AvcEncoderFormat(EncoderFormatBuilder builder) {
        mimeType = "video/avc";
        codecName = EncoderFormatBuilder.getMimeType(builder);
        profile = EncoderFormatBuilder.getProfile(builder);
        maxInputSize = EncoderFormatBuilder.getMaxInputSize(builder);
        width = EncoderFormatBuilder.getWidth(builder);
        height = EncoderFormatBuilder.getHeight(builder);
        bitrate = EncoderFormatBuilder.getBitrate(builder);
        frameRate = EncoderFormatBuilder.getFrameRate(builder);
        colorFormat = EncoderFormatBuilder.getColorFormat(builder);
        iFrameInterval = EncoderFormatBuilder.getIFrameInterval(builder);
    }

    @Override
    public String getMimeType() {
        return "video/avc";
    }

    @Override
    public MediaFormatWrapper toMediaFormat() {
        // Width and height come straight from the builder, and build only proceeds past its r32.b
        // calls with both positive.
        MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", width, height);
        // With the builder default COLOR_FormatSurface, the encoder takes its input from a Surface
        // instead of from raw buffers.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // MediaFormat measures this interval in seconds, so the default of 5 asks for a key frame
        // every five seconds.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);

        // Profile and level are written only for a non-baseline profile. With the default
        // AVCProfileBaseline, neither key is set. After setProfile(AVCProfileHigh), KEY_PROFILE is
        // set, and on API 23 or later KEY_LEVEL is also set to AVCLevel4.
        if (profile != MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline) {
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
            // KEY_LEVEL exists only from API 23 (M), so older devices get the profile without a
            // level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, maxInputSize);
            }
        }

        return new MediaFormatWrapper(mediaFormat);
    }

    /** Assists in building new instances. */
    public static final class EncoderFormatBuilder {
        private final String mimeType;
        private int profile;
        private int maxInputSize;
        private int width;
        private int height;
        private int bitrate;
        private int frameRate;
        private int colorFormat;
        private int iFrameInterval;

        /**
         * Defaults: baseline profile, level AVCLevel4, 30 fps, Surface input and a 5-second
         * I-frame interval. Width and height stay 0 until their setters are called.
         */
        public EncoderFormatBuilder(String mimeType) {
            this.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
            this.maxInputSize = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
            // The bitrate is read from VideoTranscodeConfig.CURRENT_CONFIG once, when the builder
            // is created, so later config changes don't affect this builder.
            this.bitrate = VideoTranscodeConfig.CURRENT_CONFIG.getBaselineBitrate();
            this.frameRate = 30;
            this.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
            this.iFrameInterval = 5;
            this.mimeType = mimeType;
        }

        static int getBitrate(EncoderFormatBuilder builder) {
            return builder.bitrate;
        }

        static int getColorFormat(EncoderFormatBuilder builder) {
            return builder.colorFormat;
        }

        static String getMimeType(EncoderFormatBuilder builder) {
            return builder.mimeType;
        }

        static int getFrameRate(EncoderFormatBuilder builder) {
            return builder.frameRate;
        }

        static int getHeight(EncoderFormatBuilder builder) {
            return builder.height;
        }

        static int getIFrameInterval(EncoderFormatBuilder builder) {
            return builder.iFrameInterval;
        }

        static int getMaxInputSize(EncoderFormatBuilder builder) {
            return builder.maxInputSize;
        }

        static int getProfile(EncoderFormatBuilder builder) {
            return builder.profile;
        }

        static int getWidth(EncoderFormatBuilder builder) {
            return builder.width;
        }

        /**
         * Width and height are still 0 unless setWidth and setHeight were called, and build hands
         * the conditions width > 0 and height > 0 to r32.b before constructing the format.
         */
        public AvcEncoderFormat build() {
            r32.b(this.width > 0);
            r32.b(this.height > 0);

            return new AvcEncoderFormat(this);
        }

        /**
         * Only bitrate, frame rate, height, profile and width have setters. Color format, I-frame
         * interval and the level value keep the constructor defaults.
         */
        public EncoderFormatBuilder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public EncoderFormatBuilder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public EncoderFormatBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public EncoderFormatBuilder setProfile(int profile) {
            this.profile = profile;
            return this;
        }

        public EncoderFormatBuilder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}

/*
 * Holds the settings for a video encoder and turns them into a MediaFormat. A Builder collects the
 * values and the AvcEncoderConfig constructor copies them into final fields. The Builder's
 * constructor fixes the colour format to surface input and the key-frame interval to 5.
 * createFormat then writes every field into a format whose MIME type always comes from
 * getMimeType, whatever string the Builder was given.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import androidx.annotation.NonNull;

/**
 * Config for an AVC encoder.
 */
public final class AvcEncoderConfig implements EncoderConfig {
    /**
     * Width and height start at zero in the Builder and go unchecked into createVideoFormat, so a
     * caller must set both before constructing.
     */
    public final int width;
    public final int height;
    public final int bitrate;
    public final int frameRate;
    public final int iFrameInterval;
    public final int profile;
    public final int colorFormat;

    /**
     * A Builder to configure instances of {@link AvcEncoderConfig}
     */
    public static final class Builder {
        public final int colorFormat;
        public final int iFrameInterval;
        @NonNull
        public final String mimeType;
        public int width;
        public int height;
        public int profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        public int bitrate = VideoQuality.STANDARD.bitrate();
        public int frameRate = 30;

        public Builder(@NonNull String mimeType) {
            this.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
            this.iFrameInterval = 5;
            this.mimeType = mimeType;
        }
    }

    public AvcEncoderConfig(Builder builder) {
        String mimeType = builder.mimeType;
        this.profile = builder.profile;
        this.width = builder.width;
        this.height = builder.height;
        this.bitrate = builder.bitrate;
        this.frameRate = builder.frameRate;
        this.colorFormat = builder.colorFormat;
        this.iFrameInterval = builder.iFrameInterval;
    }

    @Override
    @NonNull
    public final String getMimeType() {
        // Returns the AVC type whatever mimeType the Builder held, so every format this config
        // creates is an AVC format.
        return MediaFormat.MIMETYPE_VIDEO_AVC;
    }

    @Override
    @NonNull
    public final EncoderFormat createFormat() {
        MediaFormat mediaFormat =
            MediaFormat.createVideoFormat(getMimeType(), width, height);
        mediaFormat.setInteger(
            MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        // Profile and level keys are written only when the profile is not Baseline, the Builder's
        // default. Any other profile is always paired with level 4; for example, High profile
        // gives KEY_PROFILE High and KEY_LEVEL AVCLevel4.
        if (profile != MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline) {
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel4);
        }
        return new EncoderFormat(mediaFormat);
    }
}

/*
 * Carries encoder settings for publishing and converts them into a BitrateOption. Zero bitrate
 * bounds are replaced with defaults before the conversion.
 */
package tv.periscope.android.api;

import unnamed.ApiField;
import unnamed.BitrateOption;

public class PsPublishParams {

    /**
     * 81920 is 80 * 1024 and 450560 is 440 * 1024.
     */
    private static final int DEFAULT_MIN_BITRATE = 81920;
    private static final int DEFAULT_MAX_BITRATE = 450560;

    @ApiField("height")
    public int height;
    @ApiField("width")
    public int width;
    @ApiField("max_video_bitrate")
    public int maxVideoBitrate;
    @ApiField("min_video_bitrate")
    public int minVideoBitrate;
    @ApiField("gop_length_in_frames")
    public int gopLengthInFrames;
    @ApiField("audio_bitrate")
    public int audioBitrate;
    @ApiField("framerate")
    public int framerate;
    @ApiField("video_bitrate_ratio")
    public double videoBitrateRatio;

    /**
     * Changes this object: zero bounds are overwritten in place, so repeat calls give the same
     * result. Only zero triggers the fallback, so min 0 and max 300000 become 81920 and 300000.
     */
    public BitrateOption create() {
        if (minVideoBitrate == 0) { // default fallback
            minVideoBitrate = DEFAULT_MIN_BITRATE;
        }
        if (maxVideoBitrate == 0) { // default fallback
            maxVideoBitrate = DEFAULT_MAX_BITRATE;
        }
        // The argument order differs from the declaration order, with width before height and the
        // bounds last.
        return BitrateOption.create(
                audioBitrate,
                framerate,
                gopLengthInFrames,
                videoBitrateRatio,
                width,
                height,
                minVideoBitrate,
                maxVideoBitrate
        );
    }
}

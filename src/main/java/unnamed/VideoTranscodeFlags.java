/*
 * Reads video transcoding settings from the current feature switches on each call, with a fixed
 * default for each setting when its switch is absent. Three of the boolean settings first consult
 * a static Boolean override, where null means no override and any non-null value is returned in
 * place of the switch.
 */
package unnamed;

public class VideoTranscodeFlags {
    /**
     * Static and shared across the process; null defers to the feature switch.
     */
    private static Boolean forceVideoTranscodeOverride;
    private static Boolean forceAudioTranscodeOverride;

    private static Boolean copyEnabledOverride;

    public static boolean isForceVideoTranscode() {
        if (forceVideoTranscodeOverride != null) {
            return forceVideoTranscodeOverride.booleanValue();
        }
        // Defaults to true when the switch is unset.
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_force_video_transcode_enabled", true);
    }

    public static boolean isForceAudioTranscode() {
        if (forceAudioTranscodeOverride != null) {
            return forceAudioTranscodeOverride.booleanValue();
        }
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_force_audio_transcode_enabled", true);
    }

    public static boolean isCopyEnabled() {
        if (copyEnabledOverride != null) {
            return copyEnabledOverride.booleanValue();
        }
        // Copy is off by default, unlike the two force flags.
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_copy_enabled", false);
    }

    public static boolean isForceSurfaceWorkaround() {
        // No override exists for this setting or for the ones that follow; only the switch and its
        // default decide the result.
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_force_surface_workaround_enabled", true);
    }

    public static boolean isInterleavedOutputEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("android_video_interleaved_output_enabled", true);
    }

    /**
     * Both ExoPlayer-related settings default to false.
     */
    public static boolean isExoDataSourceEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_exoplayer_datasource_enabled", false);
    }

    public static boolean isPipelineRetryEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_pipeline_retry_enabled", false);
    }

    public static boolean isPipelineFallbackEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_pipeline_fallback_enabled", true);
    }

    public static boolean isAudioPtsEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_compute_audio_pts_enabled", true);
    }

    public static boolean isDownscaleLinear() {
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_downscale_linear", false);
    }

    public static int getErrorRetryCount() {
        // Both retry counts default to three, and the value is returned as given with no range
        // check.
        return FeatureSwitches.getCurrent().getInt("android_video_transcode_retry_on_error_count", 3);
    }

    public static int getBitrateRetryCount() {
        return FeatureSwitches.getCurrent().getInt("android_video_transcode_retry_on_bitrate_exceeded_count", 3);
    }

    public static int getFrameRate() {
        // The target frame rate defaults to 30.
        return FeatureSwitches.getCurrent().getInt("android_video_transcode_target_frame_rate", 30);
    }

    public static boolean isExoDecoderSelectionEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("android_video_transcode_exoplayer_decoder_selection_enabled", false);
    }
}

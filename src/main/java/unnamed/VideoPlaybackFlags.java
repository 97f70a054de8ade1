/*
 * Reads video playback settings from feature switches and turns some of them into milliseconds or
 * builder objects. Numeric getters pass an explicit default to the switch lookup. Most values come
 * from getSwitches, while the VOD heartbeat, audio-only playback, LHLS, instream redesign and
 * decoder limit values come from getRemoteSwitches. The ticking settings combine switches: the 150
 * and 50 variants count only when the base ticking switch is also on, and together they decide
 * both the sample rate and the batch size.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Utility class to get Video Playback configuration values.
 */
public class VideoPlaybackFlags {

    /**
     * True only when the base ticking switch and the 150 switch are both on.
     */
    private static boolean isTickingPlayback150Enabled() {
        return isTickingPlaybackEnabled()
                && FeatureSwitches.getSwitches().isEnabled("android_mediaplayer_metric_ticking_playback_150_enabled");
    }

    /**
     * True only when the base ticking switch and the 50 switch are both on.
     */
    private static boolean isTickingPlayback50Enabled() {
        return isTickingPlaybackEnabled()
                && FeatureSwitches.getSwitches().isEnabled("android_mediaplayer_metric_ticking_playback_50_enabled");
    }

    public static boolean isTickingPlaybackEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("android_mediaplayer_metric_ticking_playback_enabled");
    }

    public static boolean isOverlapAlgEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("android_video_ad_calc_overlap_alg_enabled");
    }

    public static boolean isVodHeartbeatEnabled() {
        return FeatureSwitches.getRemoteSwitches().isEnabled("video_on_demand_heartbeat_android_enabled");
    }

    public static boolean isPlaybackErrorReportEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("video_configurations_report_playback_error_enabled");
    }

    public static long getAutoplayViewThresholdMs() {
        // The default is 3000 ms.
        return FeatureSwitches.getSwitches().getLong("media_autoplay_view_threshold_content_ms", 3000);
    }

    public static int getFatalErrorRetryMax() {
        // The default is 0 retries.
        return FeatureSwitches.getSwitches().getInt("video_configurations_fatal_error_retry_max_android", 0);
    }

    public static int getHighLatencyForwardBufferDurationMs() {
        // The switch is in seconds and the result is in milliseconds. 6500 ms truncates to 6
        // seconds, so the default result is 6000, and a switch value of 8 returns 8000.
        int defaultDurationSec = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(6500L)).intValue();
        long duration = FeatureSwitches.getSwitches().getInt(
                "video_configurations_high_latency_broadcast_forward_buffer_duration_seconds", defaultDurationSec);
        return (int) TimeUnit.SECONDS.toMillis(duration);
    }

    public static HlsBitrateLimits getHlsBitrateLimits() {
        HlsBitrateLimits.Builder builder = new HlsBitrateLimits.Builder();

        // Defaults are 600000 and 1000000 for standard quality autoplay and manual play, and
        // 1000000 for high-quality autoplay; high-quality manual play defaults to Long.MAX_VALUE,
        // leaving it effectively uncapped unless the switch sets a value.
        return builder.setStandardQualityAutoplay(FeatureSwitches.getSwitches()
                .getLong("android_hls_bitrate_limit_standard_quality_autoplay", 600000))
                .setStandardQualityManualplay(FeatureSwitches.getSwitches()
                        .getLong("android_hls_bitrate_limit_standard_quality_manualplay", 1000000))
                .setHighQualityAutoplay(FeatureSwitches.getSwitches()
                        .getLong("android_hls_bitrate_limit_high_quality_autoplay", 1000000))
                .setHighQualityManualplay(FeatureSwitches.getSwitches()
                        .getLong("android_hls_bitrate_limit_high_quality_manualplay", Long.MAX_VALUE))
                .build();
    }

    public static long getLiveHeartbeatIntervalMs() {
        // The switch is in seconds; the default 30 gives 30000 ms, and the multiplication is done
        // in long arithmetic.
        return FeatureSwitches.getSwitches().getLong("live_video_scribe_heartbeat_interval_android", 30) * 1000;
    }

    public static DecoderInstanceLimits getDecoderInstanceLimits() {
        DecoderInstanceLimits.Builder builder = new DecoderInstanceLimits.Builder();

        // The five device-class limits are passed by position, oldest class first: 3 by default
        // for the oldest class and 5 for each of the four newer ones, so their order must match
        // setLimits.
        return builder.setLimits(
                FeatureSwitches.getRemoteSwitches().getInt("media_decoder_instances_device_class_before_2012", 3),
                FeatureSwitches.getRemoteSwitches().getInt("media_decoder_instances_device_class_2012", 5),
                FeatureSwitches.getRemoteSwitches().getInt("media_decoder_instances_device_class_2013", 5),
                FeatureSwitches.getRemoteSwitches().getInt("media_decoder_instances_device_class_2014", 5),
                FeatureSwitches.getRemoteSwitches().getInt("media_decoder_instances_device_class_2015", 5)).build();

    }

    public static long getSkipAdCountDownMs() {
        // The defaults for the skip-ad values are 5000 ms countdown here, then 7000 ms duration,
        // 3000 ms view threshold and 0 ms watch requirement in the getters below; only this one
        // returns a long.
        return FeatureSwitches.getSwitches().getLong("android_media_playback_skip_ad_count_down_duration_ms", 5000);
    }

    public static int getSkipAdDurationRequirementMs() {
        return FeatureSwitches.getSwitches().getInt("android_media_playback_skip_ad_duration_requirement_ms", 7000);
    }

    public static int getSkipAdViewThresholdMs() {
        return FeatureSwitches.getSwitches().getInt("android_media_playback_skip_ad_view_threshold_ms", 3000);
    }

    public static int getSkipAdWatchRequirementMs() {
        return FeatureSwitches.getSwitches().getInt("android_media_playback_skip_ad_watch_requirement_ms", 0);
    }

    public static int getTickingSampleRate() {
        // 150 is checked first, so it wins when both faster switches are on; with neither, the
        // rate is 10.
        return isTickingPlayback150Enabled()
                ? 150 : isTickingPlayback50Enabled() ? 50 : 10;
    }

    public static int getTickingBatchSize() {
        // Example: with the base switch and the 50 switch on, the rate is 50 and the batch size is
        // 1; with neither faster rate active, it is 5.
        return (isTickingPlayback150Enabled() || isTickingPlayback50Enabled()) ? 1 : 5;
    }

    public static long getVodHeartbeatIntervalMs() {
        // Same seconds-to-milliseconds step as the live heartbeat, with a default of 30 giving
        // 30000 ms.
        return FeatureSwitches.getSwitches().getLong("video_on_demand_heartbeat_interval_android", 30) * 1000;
    }

    public static boolean isAudioOnlyPlaybackEnabled() {
        return FeatureSwitches.getRemoteSwitches().isEnabled("android_mediaplayer_audio_only_playback_enabled");
    }

    public static boolean isLhlsTargetDurationWorkaroundEnabled() {
        return FeatureSwitches.getRemoteSwitches().isEnabled("android_hydra_lhls_target_duration_workaround_enabled");
    }

    public static boolean isAvEventProcessingTrackingEnabled() {
        // Unlike the other checks, this calls isPresent instead of isEnabled.
        return FeatureSwitches.getSwitches().isPresent("android_av_event_processing_tracking_9781");
    }

    public static boolean isHighLatencyForwardBufferEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("video_configurations_high_latency_broadcast_forward_buffer_enabled");
    }

    public static boolean isHydraGuestEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("android_hydra_guest_enabled");
    }

    public static boolean isHydraMediaPlayerEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("android_hydra_media_player_enabled");
    }

    public static boolean isInstreamRedesignEnabled() {
        return FeatureSwitches.getRemoteSwitches().isEnabled("ad_formats_instream_redesign_android_enabled");
    }

    public static boolean isInstreamRedesignFullScreenEnabled() {
        return FeatureSwitches.getRemoteSwitches().isEnabled("ad_formats_instream_redesign_full_screen_android_enabled");
    }

    public static boolean isLhlsLiveTargetOffsetEnabled() {
        // Passes true as the default, unlike the isEnabled checks.
        return FeatureSwitches.getRemoteSwitches().getBoolean("android_hydra_lhls_live_target_offset_enabled", true);
    }

    public static boolean isPlaylistApiEnabled() {
        // Passes false as the default.
        return FeatureSwitches.getSwitches().getBoolean("android_exoplayer_playlist_api_enabled", false);
    }

    public static boolean isPCompleteAnalyticsEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("android_video_analytics_pcomplete_enabled");
    }

    public static boolean isSkipAdEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("android_media_playback_skip_ad_enabled");
    }

    public static boolean isSystemVolumeProviderEnabled() {
        return FeatureSwitches.getSwitches().isEnabled("android_video_analytics_system_volume_provider_enabled");
    }
}

package unnamed;

/**
 * What a moment shows live: nothing, moments or a live video.
 */
public enum MomentLiveType {
    NONE,
    MOMENTS,
    LIVE_VIDEO
}

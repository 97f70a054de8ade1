/*
 * Lists three content kinds: none, moments and live video.
 */
package unnamed;

public enum ContentKind2 {
    NONE,
    MOMENTS,
    LIVE_VIDEO
}

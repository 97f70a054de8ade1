package unnamed;

/**
 * The prefetcher of a timeline's media, which the timeline screens and their item binders are
 * handed and pass along (none of them calls it yet).
 */
public class MediaPrefetcher {
}

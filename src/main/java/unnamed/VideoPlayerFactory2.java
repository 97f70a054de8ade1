package unnamed;

public interface VideoPlayerFactory2 {
    /**
     * Returns a cache reference that maps a CacheKey to a CloseableImage.
     */
    CacheReference<CacheKey, CloseableImage> createPlayer(ImageRequestSource<ImageRequest> imageRequestSource, EventListener5 eventListener5, ImageRequestConfig.Settings settings, CacheReference.EntryListener<CacheKey> entryListener);
}

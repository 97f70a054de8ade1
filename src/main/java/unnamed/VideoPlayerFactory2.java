/*
 * A single-method contract that takes a request supplier, an event listener, settings and an entry
 * listener, and returns a cache reference.
 */
package unnamed;

import com.facebook.common.internal.Supplier;

public interface VideoPlayerFactory2 {
    CacheReference<CacheKey, CloseableImage> createPlayer(Supplier<ImageRequest> imageRequestSource, EventListener5 eventListener5, ImageRequestConfig.Settings settings, CacheReference.EntryListener<CacheKey> entryListener);
}

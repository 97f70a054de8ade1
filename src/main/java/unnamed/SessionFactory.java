/*
 * Declares a factory that turns an image cache config into a content sync store.
 */
package unnamed;

public interface SessionFactory {
    ContentSyncStore create(ImageCacheConfig config);
}

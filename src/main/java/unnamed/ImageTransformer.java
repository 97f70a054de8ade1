package unnamed;

/**
 * Changes a loaded image; its name goes into the cache key of the requests that use it.
 */
public interface ImageTransformer {
    String getName();
}

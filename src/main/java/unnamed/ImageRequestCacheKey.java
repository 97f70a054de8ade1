package unnamed;

/**
 * The key that an image load is cached and reported under: the app's request of that image.
 */
public final class ImageRequestCacheKey {
    public final ImageRequest request;

    public ImageRequestCacheKey(ImageRequest request) {
        this.request = request;
    }
}

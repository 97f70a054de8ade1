package unnamed;

/**
 * Creates an ImageLoader for a given ContentItem; each implementation decides how.
 */
public interface ImageLoaderFactory {

    ImageLoader create(ContentItem contentItem);
}

package unnamed;

/**
 * How an image is scaled to the size that it is shown at.
 */
public final class ImageScaling {
    private ImageScaling() {
    }

    public enum ScaleType {
        FIT_INSIDE,
        FILL_CROP
    }
}

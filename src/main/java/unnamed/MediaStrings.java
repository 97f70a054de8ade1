package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class MediaStrings {

    public static final int imageLoadFailed = R.string.image_load_failed;

    private MediaStrings() {
    }
}

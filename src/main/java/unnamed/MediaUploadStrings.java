package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class MediaUploadStrings {

    public static final int GIF_SIZE_LIMIT_MESSAGE = R.string.GIF_SIZE_LIMIT_MESSAGE;
    public static final int GIF_SIZE_LIMIT_MESSAGE_WITH_SIZE = R.string.GIF_SIZE_LIMIT_MESSAGE_WITH_SIZE;

    private MediaUploadStrings() {
    }
}

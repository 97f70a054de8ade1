package unnamed;

/**
 * String resource ids of the likes prompt, as R holds them.
 */
public final class LikesStartStrings {

    /** The likes still to give (gray hearts). */
    public static final int likes_to_go = R.string.likes_to_go;
    /** Read out for the hearts row: the likes given (red) and those still to give (gray). */
    public static final int likes_to_go_content_description = R.string.likes_to_go_content_description;

    private LikesStartStrings() {
    }
}

package unnamed;

/**
 * View ids of the likes prompt that LikesStartPromptView looks up, as R holds them.
 */
public final class LikesStartIds {

    public static final int likes_start_title = R.id.likes_start_title;
    public static final int likes_start_description = R.id.likes_start_description;
    public static final int likes_to_go_text = R.id.likes_to_go_text;
    public static final int likes_start_remote_image = R.id.likes_start_remote_image;
    public static final int likes_hearts_container = R.id.likes_hearts_container;

    private LikesStartIds() {
    }
}

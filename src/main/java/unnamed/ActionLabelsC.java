package unnamed;

/**
 * The post's action sheet's remove-bookmark and unfollow titles, as R holds them; UNFOLLOW names the post's author.
 */
public final class ActionLabelsC {

    public static final int REMOVE_FROM_BOOKMARKS = R.string.action_remove_from_bookmarks;
    public static final int UNFOLLOW = R.string.action_unfollow;

    private ActionLabelsC() {
    }
}

package unnamed;

/**
 * The post's action sheet's bookmark title, as R holds it.
 */
public final class ActionLabelsF {

    public static final int ADD_TO_BOOKMARKS = R.string.action_add_to_bookmarks;

    private ActionLabelsF() {
    }
}

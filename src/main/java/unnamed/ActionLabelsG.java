package unnamed;

/**
 * The post's action sheet's moderated-replies title, as R holds it.
 */
public final class ActionLabelsG {

    public static final int VIEW_MODERATED_TWEETS = R.string.action_view_moderated_tweets;

    private ActionLabelsG() {
    }
}

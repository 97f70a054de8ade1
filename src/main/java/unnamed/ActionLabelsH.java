package unnamed;

/**
 * The post's action sheet's analytics title, as R holds it.
 */
public final class ActionLabelsH {

    public static final int VIEW_TWEET_ANALYTICS = R.string.action_view_tweet_analytics;

    private ActionLabelsH() {
    }
}

package unnamed;

/**
 * String resource ids that its callers name, as R holds them: the topics management screen's title
 * and its two tabs.
 */
public final class TopicsStrings {

    public static final int topicsTitle = R.string.topics_title;

    public static final int followedTopicsTab = R.string.topics_followed_tab;

    public static final int notInterestedTopicsTab = R.string.topics_not_interested_tab;

    private TopicsStrings() {
    }
}

/*
 * Base for timeline entries holding a tweet, user info, sharing info and a key, with view type and
 * enabled state left to subclasses.
 */
package unnamed;

public abstract class TimelineItem {
    public final Tweet2 tweet;
    public final ActionEntity userInfo;
    public final ImageRequest.Builder sharingInfo;
    public final String key;

    protected TimelineItem(Tweet2 tweet,
                        ActionEntity userInfo,
                        ImageRequest.Builder sharingInfo,
                        String highlightedText) {
        this.tweet = tweet;
        this.userInfo = userInfo;
        this.sharingInfo = sharingInfo;
        // key is set from the highlightedText argument.
        this.key = highlightedText;
    }

    public Tweet2 getTweet() {
        return tweet;
    }

    public abstract int getViewType();

    public abstract boolean isEnabled();
}

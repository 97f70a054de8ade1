/*
 * Names the timeline kinds; toString returns the lowercase string, e.g. HOME_TIMELINE gives
 * "home_timeline".
 */
package unnamed;

public enum ActivityTimelineType {
    NONE("none"),
    NOTIFICATIONS("notifications"),
    HOME_TIMELINE("home_timeline"),
    TWEET_REPLIES("tweet_replies");

    private final String value;

    ActivityTimelineType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

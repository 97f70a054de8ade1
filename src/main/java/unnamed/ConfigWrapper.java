/*
 * Timeline item config whose only content is a public TweetTombstone settings object.
 */
package unnamed;

public class ConfigWrapper implements TimelineItemConfig {
    public final TweetTombstone settings;

    public ConfigWrapper(TweetTombstone settings) {
        this.settings = settings;
    }

}

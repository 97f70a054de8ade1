package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * The chained setters of a client event, each returning the event itself ({@link ClientEventLog} is
 * the event that the app builds), and the joining of event-name parts.
 */
public abstract class ClientEventLogBuilder<T extends ClientEventLogBuilder<T>> extends BaseLogEvent {

    protected ClientEventLogBuilder(UserIdentifier owner) {
        super(owner);
    }

    public abstract T setEventName(String eventName);

    public abstract T setDetails(String details);

    public abstract T addItem(Object item);

    public abstract T addScribeItem(Object item);

    /** A duration in milliseconds that the event carries. */
    public abstract T setDuration(long duration);

    /** A number that the event carries. */
    public abstract T setValue(long value);

    /** Joins the parts of an event name with colons: ("page", "", "gallery", "next:click") gives "page::gallery:next:click". */
    public static String buildName(String... parts) {
        return String.join(":", parts);
    }

    public static String buildEventName(String... parts) {
        return buildName(parts);
    }
}

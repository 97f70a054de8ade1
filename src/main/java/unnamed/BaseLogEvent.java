package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * An event that the app logs for a user: who it is logged for and when it happened.
 */
public abstract class BaseLogEvent implements MetricEvent {

    private UserIdentifier owner;
    private final long timestampMillis = Clock3.now();

    protected BaseLogEvent(UserIdentifier owner) {
        this.owner = owner;
    }

    /** The user the event is logged for; the current user when none was given. */
    public UserIdentifier getOwner() {
        return owner != null ? owner : UserIdentifier.getCurrent();
    }

    protected void setOwner(UserIdentifier owner) {
        this.owner = owner;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}

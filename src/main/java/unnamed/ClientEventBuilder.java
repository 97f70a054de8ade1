package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * A client event under the name of the builder that makes it: it is the event, and {@link #build()}
 * hands it on as one.
 */
public class ClientEventBuilder extends ClientEventLog {

    public ClientEventBuilder() {
        super();
    }

    public ClientEventBuilder(String eventName) {
        super(eventName);
    }

    public ClientEventBuilder(String eventName, String details) {
        super(eventName);
        setDetails(details);
    }

    public ClientEventBuilder(EventName eventName) {
        super(eventName);
    }

    public ClientEventBuilder(UserIdentifier owner) {
        super(owner);
    }

    public ClientEventBuilder(UserIdentifier owner, String eventName) {
        super(owner, eventName);
    }

    public ClientEventBuilder(UserIdentifier owner, EventName eventName) {
        super(owner, eventName);
    }

    /** A new event of this builder's user under the five-part name. */
    public ClientEventLog createEvent(String page, String section, String component, String element, String action) {
        return new ClientEventLog(getOwner()).setEventNameParts(page, section, component, element, action);
    }

    public ClientEventLog build() {
        return this;
    }
}

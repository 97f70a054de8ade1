/*
 * Holds one scribe event and builds it by chained calls: every setter, and every with-, namespace-
 * and item-alias, stores into this object's fields and returns the same instance. The name-setting
 * forms all end in the single-string setEventName; EventName arguments are first turned into their
 * scribe string. Numeric fields use -1 as "not set", and toString renders the name followed by
 * only the fields that were set. Logging hands the finished object to Analytics, and the owner is
 * kept by ClientEventLogBuilder.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A scribe event of the client: its name "page:section:component:element:action", the user it is logged
 * for, and the details, ids and items that describe it. Each setter returns the event, so that it is
 * built by chained calls and then handed to {@link Analytics#log}.
 */
public class ClientEventLog extends ClientEventLogBuilder<ClientEventLog> {

    /**
     * Never null: setEventName maps null to "", so getEventName and toString can rely on a string.
     */
    private String eventName = "";
    private String details;
    private String url;
    private String scribeString;
    /**
     * -1 is the unset mark for this and the other numeric fields below; toString omits any field
     * still equal to -1, so a real value of -1 can't be shown.
     */
    private long userId = -1L;
    private long targetId = -1L;
    private long tweetId = -1L;
    private int pageSize = -1;
    private long duration = -1L;
    private long value = -1L;
    private boolean lowSampling;
    /**
     * Filled only through addItem, which drops nulls; getItems returns a read-only view of this
     * list, so callers see later additions but cannot change it.
     */
    private final List<Object> items = new ArrayList<>();

    public ClientEventLog() {
        // No owner yet; withUser can set one later.
        super(null);
    }

    public ClientEventLog(UserIdentifier owner) {
        super(owner);
    }

    public ClientEventLog(String eventName) {
        super(null);
        setEventName(eventName);
    }

    public ClientEventLog(EventName eventName) {
        // Goes through the String constructor, so the null-to-empty rule for the name applies here
        // too.
        this(eventName.toScribeString());
    }

    public ClientEventLog(UserIdentifier owner, String eventName) {
        super(owner);
        setEventName(eventName);
    }

    public ClientEventLog(UserIdentifier owner, EventName eventName) {
        this(owner, eventName.toScribeString());
    }

    /**
     * EventName.create joins the five parts; the result is stored as its scribe string, like any
     * other name.
     */
    public ClientEventLog(String page, String section, String component, String element, String action) {
        this(EventName.create(page, section, component, element, action));
    }

    /** Logs the event through {@link Analytics}. */
    public static void log(ClientEventLog event) {
        Analytics.log(event);
    }

    public String getEventName() {
        return eventName;
    }

    public ClientEventLog setEventName(String eventName) {
        // An empty name is kept as "" rather than null, so the StringBuilder in toString always
        // starts from a string.
        this.eventName = eventName != null ? eventName : "";
        return this;
    }

    public ClientEventLog setEventName(EventName eventName) {
        return setEventName(eventName.toScribeString());
    }

    public ClientEventLog setEventName(String page, String section, String component, String element, String action) {
        return setEventName(EventName.create(page, section, component, element, action));
    }

    public ClientEventLog withEventName(String eventName) {
        return setEventName(eventName);
    }

    public ClientEventLog withEventName(EventName eventName) {
        return setEventName(eventName);
    }

    /**
     * The namespace and part-based setters are aliases that all end in setEventName; a change to
     * how names are stored belongs there.
     */
    public ClientEventLog setEventNamespace(String namespace) {
        return setEventName(namespace);
    }

    public ClientEventLog setEventNamespace(String page, String section, String component, String element, String action) {
        return setEventName(page, section, component, element, action);
    }

    public ClientEventLog withEventNamespace(String namespace) {
        return setEventName(namespace);
    }

    public ClientEventLog setEventNameParts(String page, String section, String component, String element, String action) {
        return setEventName(page, section, component, element, action);
    }

    public ClientEventLog withUser(UserIdentifier owner) {
        // setOwner is inherited from ClientEventLogBuilder; returning this keeps the chain typed
        // as ClientEventLog.
        setOwner(owner);
        return this;
    }

    public ClientEventLog withUserIdentifier(UserIdentifier owner) {
        return withUser(owner);
    }

    public String getDetails() {
        return details;
    }

    /**
     * Null is allowed and means no details; toString then leaves the details out.
     */
    public ClientEventLog setDetails(String details) {
        this.details = details;
        return this;
    }

    public ClientEventLog withDetails(String details) {
        return setDetails(details);
    }

    public ClientEventLog withDetail(String details) {
        return setDetails(details);
    }

    public ClientEventLog withUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public ClientEventLog withTargetId(long targetId) {
        this.targetId = targetId;
        return this;
    }

    public ClientEventLog withTweetId(long tweetId) {
        this.tweetId = tweetId;
        return this;
    }

    public ClientEventLog withUrl(String url) {
        this.url = url;
        return this;
    }

    public ClientEventLog withScribeString(String scribeString) {
        this.scribeString = scribeString;
        return this;
    }

    public ClientEventLog setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /** Marks the event as one that is logged for a sample of users only. */
    @Override
    public ClientEventLog setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public ClientEventLog setValue(long value) {
        this.value = value;
        return this;
    }

    /**
     * No method clears this mark, so once set it stays set for the life of the event.
     */
    public ClientEventLog withLowSampling() {
        this.lowSampling = true;
        return this;
    }

    public boolean isLowSampling() {
        return lowSampling;
    }

    public ClientEventLog addItem(Object item) {
        // Null items are skipped, so withItems over [a, null, b] adds two items.
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public ClientEventLog setItem(Object item) {
        // The list is cleared first, so afterwards the event holds at most this one item; a null
        // item leaves the list empty.
        items.clear();
        return addItem(item);
    }

    public ClientEventLog withItem(Object item) {
        return addItem(item);
    }

    public ClientEventLog addScribeItem(Object item) {
        return addItem(item);
    }

    public ClientEventLog withItems(Iterable<?> source) {
        if (source != null) {
            for (Object item : source) {
                addItem(item);
            }
        }
        return this;
    }

    public List<Object> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public String toString() {
        // Example: name "a:b:c:d:e" with details "x", tweet id 5 and two items gives "a:b:c:d:e
        // details=x tweet_id=5 items=2"; the items are only counted, never printed.
        StringBuilder text = new StringBuilder(eventName);
        if (details != null) {
            text.append(" details=").append(details);
        }
        if (userId != -1L) {
            text.append(" user_id=").append(userId);
        }
        if (targetId != -1L) {
            text.append(" target_id=").append(targetId);
        }
        if (tweetId != -1L) {
            text.append(" tweet_id=").append(tweetId);
        }
        if (url != null) {
            text.append(" url=").append(url);
        }
        if (scribeString != null) {
            text.append(" scribe=").append(scribeString);
        }
        if (pageSize != -1) {
            text.append(" page_size=").append(pageSize);
        }
        if (duration != -1L) {
            text.append(" duration=").append(duration);
        }
        if (value != -1L) {
            text.append(" value=").append(value);
        }
        if (!items.isEmpty()) {
            text.append(" items=").append(items.size());
        }
        return text.toString();
    }
}

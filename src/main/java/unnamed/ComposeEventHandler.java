/*
 * Listens for client event log builders and republishes each one as an event log entry made from
 * its timestamp, category, string form, details and payload.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class ComposeEventHandler extends TypedEventListener<ClientEventLogBuilder> {
    public ComposeEventHandler() {
        super(ClientEventLogBuilder.class);
    }

    private static EventLogEntry createUpdate(ClientEventLogBuilder event) {
        // A null category or null details becomes an empty string through orEmpty.
        return new EventLogEntry(event.getTimestamp(), StringUtils.orEmpty(event.getCategory()), event.toString(), StringUtils.orEmpty(event.getDetails()), false, null, event.getPayload());
    }

    @Override
    public void handle(UserIdentifier userIdentifier, ClientEventLogBuilder event) {
        EventLogEntry.publish(createUpdate(event));
    }
}

/*
 * Builds client event logs for tombstone interactions, naming each event from the association's
 * event prefix plus the element "tombstone" and an action. Both builders attach a scribe item
 * created from the context and the tweet, passing null as the third argument, and differ only in
 * the action string, "open_link" or "click".
 */
package unnamed;

import android.content.Context;

public class TombstoneScribeLogger {
    private final ScribeAssociation2 tombstoneSource;
    private final Context context;
    private final Tweet2 scribeConfig;

    public TombstoneScribeLogger(Context context, ScribeAssociation2 tombstoneSource, Tweet2 scribeConfig) {
        this.context = context;
        this.tombstoneSource = tombstoneSource;
        this.scribeConfig = scribeConfig;
    }

    public EventComponentPrefix getTombstoneData() {
        return tombstoneSource.getEventPrefix();
    }

    /**
     * A new ScribeItem and ClientEventLog are created on every call; nothing is logged here, only
     * returned.
     */
    public ClientEventLog buildOpenLinkEvent() {
        String element = "tombstone";
        String action = "open_link";
        // The third argument is passed as null for every event built here.
        final ScribeItem item = ScribeItemFactory.create(context, scribeConfig, null);

        final ClientEventLog clientEventLog = new ClientEventLog(
                EventName.of(this.getTombstoneData(), element, action)
        );
        return clientEventLog.withItem(item);
    }

    public ClientEventLog buildClickEvent() {
        String element = "tombstone";
        String action = "click";
        final ScribeItem item = ScribeItemFactory.create(context, scribeConfig, null);

        final ClientEventLog clientEventLog = new ClientEventLog(
                EventName.of(this.getTombstoneData(), element, action)
        );
        return clientEventLog.withItem(item);
    }
}

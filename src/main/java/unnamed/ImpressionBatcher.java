package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Set;

// Queues cursor impression events and logs them in batches.
public class ImpressionBatcher {
	/**
	 * Events wait here until flush logs them.
	 */
	private final List<ClientEventBuilder> pendingLogs = ListFactory.create();
	/**
	 * flush never clears this set, so each cursor name is queued at most once for the lifetime of
	 * the batcher.
	 */
	private final Set<String> loggedIds = CollectionFactory.create();
	private final Context context;
	private final ScribeAssociation scribeSettings;
	private final LazyValue<Tweet> sessionStore;
	private final ScribeItem2 config;

	public ImpressionBatcher(Context context,
							 ScribeAssociation settings,
							 LazyValue<Tweet> stateStore,
							 ScribeItem2 config) {
		this.context = context;
		this.scribeSettings = settings;
		this.sessionStore = stateStore;
		this.config = config;
	}

	// Build a ClientEventBuilder to be logged
	private ClientEventBuilder buildImpressionEvent(UserIdentifier selfId, TransferableItem cursorWithIndex) {
		// The cursor index is encoded as a string and sent as the event details.
		String encodedEntities = new CursorIndexConverter().convertToString(cursorWithIndex.index);
		final ClientEventBuilder builder = new ClientEventBuilder(selfId);
		ProfileLogHelper.applyContext(builder,
						   context,
						   sessionStore.get(),
						   null);
		return builder.setScribeItem(config).setEventNamespace(ClientEventBuilder.namespaceOf(scribeSettings, "cursor", "", "impression"))
				.setDetails(encodedEntities);
	}

	// Add an impression to the queue. We do not log directly here because they will be flushed in batches.
	public void recordImpression(UserIdentifier selfId, TransferableItem cursorWithIndex) {
		// Duplicates are detected by cursor name only. A second item with the same name but a
		// different index is dropped.
		if (!loggedIds.contains(cursorWithIndex.name)) {
			pendingLogs.add(buildImpressionEvent(selfId, cursorWithIndex));
			loggedIds.add(cursorWithIndex.name);
		}
	}

	// Logs all the pending impressions and clears the queue.
	public void flush() {
		// If there's at least one thing to log
		if (!pendingLogs.isEmpty()) {
			for (final ClientEventBuilder event : pendingLogs) {
				AnalyticsLogger2.log(event);
			}
		}

		// If a log call throws, the clear is not reached, and the events already logged are sent
		// again on the next flush.
		pendingLogs.clear();
	}
}

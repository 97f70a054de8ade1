/*
 * Starts auto-play items while at least one tracked key is pending, and stops them when the last
 * key leaves. Focus and toggle events add or remove keys in pendingKeys. Adding a key posts a
 * start event for each AutoPlayController that is not already playing and records its key;
 * emptying the set posts stop events only for the recorded keys. A DeadlineStamp holds off new
 * starts until the clock passes its timestamp. Events are handled only while the event bus holds
 * at least one AutoPlayController.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskTracker extends BaseEventHandler {

	private long lastEventTime;
	private final Set<String> activeItemIds;
	private final ItemActionDispatcher eventBus;
	private final EventDispatcher3 dispatcher;
	private final SystemClock2 clock;
	private final Set<ParcelableItem2> pendingKeys;

	public TaskTracker(ItemActionDispatcher eventBus, EventDispatcher3 dispatcher, SystemClock2 clock) {
		super();
		this.activeItemIds = new HashSet<String>();
		this.eventBus = eventBus;
		this.dispatcher = dispatcher;
		this.clock = clock;
		this.pendingKeys = new HashSet<ParcelableItem2>();
	}

	private static boolean isTrackable(EventContext context) {
		ServiceHandle rit = context.getServiceHandle();
		// A null handle, PRIMARY, SECONDARY, EXCLUDED and any inactive handle are all untrackable.
		return rit != null && !isSpecial(rit) && rit != ServiceHandles.EXCLUDED
				&& !rit.isInactive();
	}

	private List<AutoPlayController> getCurrentItems() {
		return this.eventBus.getItemsOfType(AutoPlayController.class);
	}

	private void startActiveItems() {
		for (AutoPlayController ai : this.getCurrentItems()) {
			if (!ai.isPlaying()) {
				this.dispatcher.post(new AutoPlayStartEvent(ai.getItemKey()));
				this.activeItemIds.add(ai.getItemKey());
			}
		}
	}

	private static boolean isSpecial(ServiceHandle rit) {
		return rit != null && (ServiceHandles.PRIMARY == rit || ServiceHandles.SECONDARY == rit);
	}

	private boolean isIdleTimedOut() {
		// True while now is at or before the stamp; for example, with a stamp of 1000, now 900
		// gives true, while now 1100 clears the stamp to 0 and gives false.
		if (this.clock.now() <= this.lastEventTime) {
			return true;
		} else {
			this.lastEventTime = 0L;
		}

		return false;
	}

	private void onItemEnded(ItemEndedEvent event, EventContext context) {
		// the last pending item is gone
		if (this.pendingKeys.remove(event.key) && this.pendingKeys.isEmpty()) {
			this.stopActiveItems();
		}
	}

	private void onTimeUpdated(DeadlineStamp event, EventContext context) {
		this.lastEventTime = event.timestamp;
	}

	private void onToggleItem(DualToggleItem event, EventContext context) {
		// A visible item releases its key; a hidden item on a non-special handle adds it.
		// isSpecial(null) is false, so a null handle passes.
		if (event.isVisible && this.pendingKeys.remove(event.key)
				&& this.pendingKeys.isEmpty()) {
			this.stopActiveItems();
		} else if (!event.isVisible && !isSpecial(context.getServiceHandle()) && !this.isIdleTimedOut()) {
			this.pendingKeys.add(event.key);
			this.startActiveItems();
		}
	}

	private void onItemFocus(ItemFocusEvent event, EventContext context) {
		if (isTrackable(context) && !this.isIdleTimedOut()) {
			this.pendingKeys.add(event.key);
			this.startActiveItems();
		} else if (this.pendingKeys.remove(event.key)
				&& this.pendingKeys.isEmpty()) {
			this.stopActiveItems();
		}
	}

	private void stopActiveItems() {
		for (AutoPlayController ai : this.getCurrentItems()) {
			// Only items this tracker started get a stop event; items it did not start are left
			// alone.
			if (this.activeItemIds.remove(ai.getItemKey())) {
				this.dispatcher.post(new AutoPlayStopEvent(ai.getItemKey()));
			}
		}
	}

	@Override
	protected void attachHandlers() {
		this.addHandler(ItemFocusEvent.class, (o, c) -> this.onItemFocus(o, c));
		this.addHandler(ItemEndedEvent.class, (o, c) -> this.onItemEnded(o, c));
		this.addHandler(DualToggleItem.class, (o, c) -> this.onToggleItem(o, c));
		this.addHandler(DeadlineStamp.class, (o, c) -> this.onTimeUpdated(o, c));
	}

	@Override
	public boolean shouldHandle(DispatchEvent event) {
		return !this.getCurrentItems().isEmpty();
	}

}

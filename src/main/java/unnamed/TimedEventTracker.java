/*
 * Tracks the latest duration recorded for each ad location group and reports a timeout derived
 * from them. An event subscriber accepts every view and routes each event by type. Timing events
 * store a duration, dismiss events remove an entry, and relevant reset events trigger a recompute.
 * After each change the base class is asked to notify if the value moved, and release clears the
 * map.
 */
package unnamed;

import java.util.Map;

class TimedEventTracker extends BaseTickerSource {

    /**
     * Latest duration in milliseconds per location group key.
     */
    private final Map<String, Long> lastSeenTimes = CollectionFactory.newMap();

    TimedEventTracker(FilterBuilder filterBuilder) {
        super(filterBuilder);
    }

    private void removeEntry(DismissEvent event) {
        // Removes by the event's key; a key never stored leaves the map unchanged before the
        // notify check.
        lastSeenTimes.remove(event.key);
        notifyIfChanged();
    }

    private void recordDuration(TimingEvent event) {
        // Seconds to milliseconds, truncated toward zero: 1.25 becomes 1250 and 0.0009 becomes 0.
        long durationInMillis = (long) (event.durationSeconds * 1000.);
        storeEntry(event.item, durationInMillis);
        notifyIfChanged();
    }

    private void storeEntry(AdEngageItem adEngageItem, long durationMillis) {
        // Keyed by group, so a later event for the same group replaces the earlier duration.
        String singleGroupKey = adEngageItem.getLocation().toGroupKey();
        lastSeenTimes.put(singleGroupKey, durationMillis);
    }

    static void handleDismissEvent(TimedEventTracker self, DismissEvent e) {
        self.removeEntry(e);
    }

    static void handleTimingEvent(TimedEventTracker self, TimingEvent e) {
        self.recordDuration(e);
    }

    private class TimedEventSubscriber extends EventSubscriberBase {

        @Override
        public boolean accepts(ViewBase name) {
            // Every view passes, so events from any source reach the handlers.
            return true;
        }

        private void onTimingEvent(TimingEvent event, EventContext context) throws Exception {
            handleTimingEvent(TimedEventTracker.this, event);
        }

        private void onDismissEvent(DismissEvent event, EventContext context) throws Exception {
            handleDismissEvent(TimedEventTracker.this, event);
        }

        private void onResetEvent(ResetEvent event, EventContext context) throws Exception {
            // Reset events cause only a recompute and notify; the map itself is left as is.
            if (EventFilters.isRelevant(event.source)) TimedEventTracker.this.notifyIfChanged();
        }

        @Override
        protected void registerHandlers() {
            register(TimingEvent.class, this::onTimingEvent);
            register(DismissEvent.class, this::onDismissEvent);
            register(ResetEvent.class, this::onResetEvent);
        }
    }

    @Override
    protected EventSubscriber createSubscriber() {
        return new TimedEventSubscriber();
    }

    // At least 3 seconds, or 3 seconds past the longest recorded duration.
    @Override
    protected long currentValue() {
        // For example, durations 1000 and 4500 give max(3000, 4000, 7500) = 7500; an empty map
        // gives 3000.
        long timeout = 3000L;
        for (long seenTime : lastSeenTimes.values()) {
            timeout = Math.max(timeout, seenTime + 3000L);
        }
        return timeout;
    }

    @Override
    public void release() {
        super.release();
        // Cleared after the base release.
        lastSeenTimes.clear();
    }
}

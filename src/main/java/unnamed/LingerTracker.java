/*
 * Builds scribe events for timeline items and decides which events are marked highlighted, acting
 * as a LingerController delegate. buildEvent maps an item through the factory, stamps its start
 * and end times and content id, and then applies linger state. Items whose type id has a session
 * tracker get a result lookup, which may set highlighted and displayCount. Other non-excluded
 * items are highlighted once per id, and that id is recorded in trackedKeys. finishedSubject emits
 * false while a lookup is subscribed and true when it ends, and clearTracking resets the per-id
 * records.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class LingerTracker implements LingerController.Delegate {

    /**
     * Registry map keyed by item type id; an entry here sends the item to a result lookup instead
     * of the local once-per-id rule.
     */
    private final Map<Integer, LingerSessionTracker> sessionTrackers = LingerRegistry.get().getSessionTrackers();
    /**
     * Starts at TRUE, so a subscriber sees a finished state before any lookup; BehaviorSubject
     * replays the latest value to new subscribers.
     */
    private final Subject<Boolean> finishedSubject = BehaviorSubject.createDefault(Boolean.TRUE);
    private final Set<String> trackedKeys = ConcurrentSets.emptySet();
    /**
     * Ids of items already highlighted locally; trackedKeys holds the same ids as strings and is
     * returned by getTrackedKeys.
     */
    private final Set<Long> seenIds = ConcurrentSets.emptySet();
    private final ScribeAssociation2 config;
    private final ScribeItemFactory mapper;

    public LingerTracker(ScribeAssociation2 config, ScribeItemFactory mapper) {
        this.config = config;
        this.mapper = mapper;
    }

    /**
     * The signature matches the doOnSubscribe consumer; the handle itself is ignored.
     */
    private void onLoadStarted(SubscriptionHandle disposable) throws Exception {
        finishedSubject.onNext(Boolean.FALSE);
    }

    private void onLoadFinished(SafePair pair, Throwable throwable) throws Exception {
        finishedSubject.onNext(Boolean.TRUE);
    }

    private void applyLingerState(TimelineItem6 item6, ScribeItem item2) {
        LingerSessionTracker tracker = sessionTrackers.get(item6.getTypeId());
        if (tracker != null) {
            observeResults(tracker, item6, item2);
        } else if (!item6.excluded && seenIds.add(getItemId(item6))) {
            item2.highlighted = Boolean.TRUE;
            trackedKeys.add(String.valueOf(getItemId(item6)));
        }
    }

    private void observeResults(LingerSessionTracker tracker, TimelineItem6 timelineItem6, final ScribeItem item2) {
        // Only PromotedTweet items start a lookup; other item types with a tracker get no linger
        // fields.
        if (timelineItem6 instanceof PromotedTweet) {
            tracker.fetchResults(
                            String.valueOf(((PromotedTweet) timelineItem6).tweet.getStatusId()),
                            String.valueOf(timelineItem6.getSortIndex())
                    )
                    .doOnSubscribe(this::onLoadStarted)
                    .doOnEvent(this::onLoadFinished)
                    .subscribe(new LoggingSubscriber<SafePair<Boolean, Integer>>() {
                        @Override
                        public void onSuccess(SafePair<Boolean, Integer> pair) {
                            boolean isApproved = pair.getFirst();
                            int adsDisplayedCount = pair.getSecond();
                            // If the lookup completes asynchronously, these fields change on a
                            // ScribeItem that buildEvent has already returned.
                            if (isApproved) {
                                item2.highlighted = Boolean.TRUE;
                            }
                            // Only a count above 1 is copied, so 0 or 1 leaves displayCount as the
                            // mapper set it.
                            if (adsDisplayedCount > 1) {
                                item2.displayCount = adsDisplayedCount;
                            }
                        }
                    });
        }
    }

    @Override
    public EventName getCacheKey() {
        // With a null config, page and section are empty while the other event name parts stay
        // fixed.
        String page = config != null ? config.getPage() : "";
        String component = config != null ? config.getSection() : "";
        return EventName.create(page, component, "stream", "linger", "results");
    }

    @Override
    public ScribeItem buildEvent(Object item, long start, long end) {
        // The untyped overloads cast to TimelineItem6, so any other object type throws
        // ClassCastException.
        return buildEvent((TimelineItem6) item, start, end);
    }

    @Override
    public long getItemId(Object item) {
        return getItemId((TimelineItem6) item);
    }

    @Override
    public io.reactivex.Observable<Boolean> getFinishedObservable() {
        return finishedSubject;
    }

    @Override
    public Collection<String> getTrackedKeys() {
        return trackedKeys;
    }

    @Override
    public void clearTracking() {
        seenIds.clear();
        trackedKeys.clear();
    }

    @Override
    public boolean matchesItem(Object item) {
        return ListFactory.matches(this, item);
    }

    public long getItemId(TimelineItem6 item) {
        return item.itemId;
    }

    public ScribeItem buildEvent(TimelineItem6 item, long start, long end) {
        ScribeItem item2 = mapper.create(
                item,
                config
        );
        item2.startTime = start;
        item2.endTime = end;

        // The content id is set only when the item has content; otherwise the mapper's value
        // stays.
        if (item.hasContent()) {
            item2.contentId = item.getContent().id;
        }

        // Runs last, so linger flags override whatever the mapper set on those fields.
        applyLingerState(item, item2);

        return item2;
    }
}

/*
 * Builds RxJava event streams for DM updates, typing indicators, live content and tweet
 * engagement. Each method turns its arguments into an EventRequest, subscribes through the
 * EventService created in the constructor, and casts the results to the expected event type.
 * Item-keyed streams go through requestEvents, which also filters on the current state from the
 * injected settings; engagement streams are throttled as well. getInstance fetches the shared
 * repository from AppComponentHolder.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class EventRepository {
    private final EventService service;
    private final NetworkForecastSubscription settings;

    public static EventRepository getInstance() {
        return AppComponentHolder.get().getEventRepository();
    }

    public EventRepository(Context context, RequestDispatcher dispatcher, NetworkForecastSubscription settings) {
        this.service = new EventService(context, dispatcher);
        this.settings = settings;
    }

    private io.reactivex.Observable<GenericEvent> requestEvents(EventType type, long itemId, MinState minState) {
        EventRequest request = new EventRequest.Builder().setType(type).setItemId(itemId).build();
        // If an element is not a GenericEvent, cast signals a ClassCastException error downstream
        // instead of emitting it.
        return this.service.subscribe(request).filter(new MinStateFilter(minState)).cast(GenericEvent.class);
    }

    public io.reactivex.Observable<DmUpdateEvent> dmUpdates(String conversationId) {
        EventRequest request = new EventRequest.Builder().setType(EventType.DM_UPDATE).setConversationId(conversationId).build();
        return this.service.subscribe(request).cast(DmUpdateEvent.class);
    }

    public io.reactivex.Observable<GenericEvent> liveContent(long itemId, MinState minState) {
        return this.requestEvents(EventType.LIVE_CONTENT, itemId, minState);
    }

    public io.reactivex.Observable<GenericEvent> tweetEngagement(long itemId, MinState minState) {
        // throttleFirst passes the first event and drops the rest for one second: events at 0.0s,
        // 0.4s and 1.2s yield only those at 0.0s and 1.2s.
        return this.requestEvents(EventType.TWEET_ENGAGEMENT, itemId, minState).throttleFirst(1L, TimeUnit.SECONDS);
    }

    public io.reactivex.Observable<TypingIndicatorEvent> typingIndicator(String conversationId) {
        EventRequest request = new EventRequest.Builder().setType(EventType.TYPING_INDICATOR).setConversationId(conversationId).build();
        return this.service.subscribe(request).cast(TypingIndicatorEvent.class);
    }

    void registerListener(EventService.Listener listener, EventService.Callback callback) {
        this.service.register(listener, callback);
    }

    /**
     * Static accessor that reads the private settings field of the repository it is given.
     */
    static NetworkForecastSubscription getSettings(EventRepository repository) {
        return repository.settings;
    }

    // Lets events through only while the current state is at least the requested minimum.
    private class MinStateFilter implements jts<EventItem> {
        private final int minStateOrdinal;

        MinStateFilter(MinState minState) {
            // The ordinal is taken once, so the comparison follows the declaration order of
            // MinState.
            this.minStateOrdinal = minState.ordinal();
        }

        @Override
        public boolean test(EventItem item) {
            // The event itself is ignored, and the state is read again for every event, so one
            // stream can pass events and later block them as the state changes. With a minimum at
            // ordinal 1, events pass while the current ordinal is 1 or 2, but not while it is 0.
            return EventRepository.this.settings.getCombinedLastItem().ordinal() >= this.minStateOrdinal;
        }
    }
}

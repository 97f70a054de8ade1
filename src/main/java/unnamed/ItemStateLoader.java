/*
 * Turns the result of an action into a LoadState stream. On success it may start a request: it
 * builds an EventBus2 through the TimelineProcessor and records the mapped request in the
 * ListsSchema on the scheduler. It then prefers the payload's own extra, then the ItemCache's
 * recent items, then a Fallback state. On error it still looks in the ItemCache first and uses a
 * Failed state only when nothing usable is stored.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public class ItemStateLoader {
    private final ItemCache store;
    private final TimelineProcessor sessionFactory;
    private final ListsSchema cache;
    private final RequestMapper mapper;
    private final Scheduler scheduler;

    public ItemStateLoader(
            ItemCache store,
            TimelineProcessor sessionFactory,
            ListsSchema cache,
            RequestMapper mapper,
            Scheduler scheduler
    ) {
        this.store = store;
        this.sessionFactory = sessionFactory;
        this.cache = cache;
        this.mapper = mapper;
        this.scheduler = scheduler;
    }

    /**
     * Static accessor that lets the anonymous subscriber in startRequest reach the cache field.
     */
    static ListsSchema getCache(ItemStateLoader target) {
        return target.cache;
    }

    /**
     * The lambda given to K picks Cached only when a stored item is present and has a non-empty
     * timeline ID; otherwise it emits the given fallback unchanged. The eventBus may be null, as
     * it is on the failure path of load.
     */
    private Single<LoadState> loadWithFallback(EventBus2 eventBus, LoadState fallback) {
        return store.getRecentItems()
                .K(cached -> {
                    // Our cache is deemed to be empty if the timeline ID is empty.
                    if (cached.isPresent() && !cached.get().state.timelineId.isEmpty()) {
                        return new LoadState.Cached(cached.get(), eventBus);
                    }
                    return fallback;
                });
    }



    /**
     * Returns null when the payload has no config, so every LoadState built from it must accept a
     * null bus. With a config, the bus is created synchronously. The cache write happens later on
     * the scheduler and is stamped with Clock3.now() when onNext runs, not when this method is
     * called.
     */
    private EventBus2 startRequest(ActionPayload actionPayload) {
        EventBus2 eventBus = null;
        if (actionPayload.config != null) {
            eventBus = sessionFactory.processResponse(mapper.map(actionPayload), null);
            Single.just(actionPayload)
                    .map(mapper::toRequest)
                    .observeOn(scheduler)
                    .subscribe(new LoggingSubscriber<TimelineIdentifier>() {
                        @Override
                        public void onNext(TimelineIdentifier io) {
                            getCache(ItemStateLoader.this).put(io, Clock3.now());
                        }
                    });
        }
        return eventBus;
    }

    private Single<LoadState> loadState(ActionPayload actionPayload) {
        // Runs first, so the request and cache write happen even when the payload's own extra is
        // returned just below.
        EventBus2 eventBus = startRequest(actionPayload);
        if (actionPayload.extra != null && !actionPayload.extra.state.timelineId.isEmpty()) {
            return Single.just(new LoadState.Cached(actionPayload.extra, eventBus));
        }
        if (actionPayload.config != null) {
            return loadWithFallback(
                    eventBus,
                    new LoadState.Fallback(
                            actionPayload.extra,
                            actionPayload.config.timelineId,
                            eventBus
                    )
            );
        }
        // Reached when there is neither a usable extra nor a config; no request was started, and
        // the stored items are not consulted.
        return Single.just(LoadState.Failed.EMPTY);
    }

    /**
     * The success branch never falls back to Failed.EMPTY unless the payload lacks both a usable
     * extra and a config. The error branch wraps the error in Failed but still returns stored
     * items when they have a timeline ID.
     */
    public Single<LoadState> load(Result8<ActionPayload, EntityList> actionPayloadResult) {
        if (actionPayloadResult.isSuccess()) {
            return loadState(actionPayloadResult.getSuccess());
        } else {
            return loadWithFallback(null, new LoadState.Failed(actionPayloadResult.getError()));
        }
    }
}

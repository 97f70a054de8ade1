/*
 * Turns a LoadRequest into a BroadcastShowRequest for the current user and, once that request has
 * run, applies its result to local storage. Each present broadcast is written to the key-value
 * store. When the request is a forced refresh, the stored events for every returned key are
 * dropped, and then the response's events are written to the event store. The caller gets the same
 * result back, or an empty one when the request produced none.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Requests broadcasts by id and stores the returned broadcasts and their events locally.
 */
public class RemoteStateLoader extends RequestOperation<RemoteStateLoader.LoadRequest, BroadcastShowResult, BroadcastShowRequest> {
    private final UserManager userManager;
    private final KeyValueStore2 keyValueStore;
    private final EventStore eventStore;

    public RemoteStateLoader(UserManager userManager, KeyValueStore2 keyValueStore, EventStore eventStore,
            RequestDispatcher dispatcher) {
        super(dispatcher);
        this.userManager = userManager;
        this.keyValueStore = keyValueStore;
        this.eventStore = eventStore;
    }

    @Override
    protected BroadcastShowRequest buildRequest(LoadRequest loadRequest) {
        // At least one key is required; the keys go into the request together with clearExisting.
        Assertions.check(!MapChecks.isNullOrEmpty(loadRequest.keys));
        return new BroadcastShowRequest(this.userManager.getCurrentUser(),
                Preconditions2.nonNull(loadRequest.keys), loadRequest.clearExisting);
    }

    @Override
    protected BroadcastShowResult applyResponse(BroadcastShowRequest request) {
        BroadcastShowResult stateUpdate = request.getShow();
        // A missing result becomes two empty maps, so nothing is stored and callers never receive
        // null.
        if (stateUpdate == null) {
            return new BroadcastShowResult(Collections.emptyMap(), Collections.emptyMap());
        } else {
            Map<String, NullableOptional<Broadcast>> broadcasts = stateUpdate.getBroadcasts();
            boolean shouldRefreshEvents = request.isForceRefresh();
            for (Map.Entry<String, NullableOptional<Broadcast>> entry : broadcasts.entrySet()) {
                // An absent entry stores nothing but can still clear its events below.
                if (entry.getValue().isPresent()) {
                    this.keyValueStore.putBroadcast(entry.getKey(), entry.getValue().get());
                }
                // Removal runs in this loop, before the events loop, so events that arrive in the
                // same response survive a forced refresh.
                if (shouldRefreshEvents) {
                    this.eventStore.remove(entry.getKey());
                }
            }

            for (Map.Entry<String, TweetEvent> entry : stateUpdate.getEvents().entrySet()) {
                this.eventStore.put(entry.getKey(), entry.getValue());
            }

            return stateUpdate;
        }
    }

    public static class LoadRequest {
        public final Collection<String> keys;
        public final boolean clearExisting;

        public LoadRequest(Collection<String> keys, boolean clearExisting) {
            this.keys = keys;
            this.clearExisting = clearExisting;
        }
    }
}

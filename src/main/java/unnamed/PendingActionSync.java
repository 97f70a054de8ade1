/*
 * Driven by the app's foreground stream. Repeated values are dropped, and every state is ignored
 * while sync is paused. Going to the background either posts DefaultFeature, or gathers
 * unprocessed keys and posts SyncStateEvent(false). Returning to the foreground sends one
 * SendPendingEvent per gathered key.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import io.reactivex.disposables.Disposable;

/**
 * Collects the keys of pending entries while the observed state is false and posts them
 * once it turns true.
 */
public class PendingActionSync {

    private final PendingEntryStore repository;
    private final EventDispatcher3 bus;
    /**
     * A set, so a key seen on several background passes is sent only once. It is emptied after
     * each send.
     */
    private final Set<String> pendingKeys = new HashSet<>();

    public PendingActionSync(PendingEntryStore repository, EventDispatcher3 bus) {
        this.repository = repository;
        this.bus = bus;
    }

    /**
     * The state argument is ignored; only the pause flag decides whether a state is handled.
     */
    private static boolean shouldProcess(Boolean activityStatus) throws Exception {
        return !FeatureFlags2.isSyncPaused();
    }

    private void handleState(Boolean foregrounded) throws Exception {
        if (foregrounded) {
            sendPending();
        } else {
            collectPending();
        }
    }

    private void collectPending() {
        // With the fallback flag on, only DefaultFeature is posted, and no keys are gathered.
        if (FeatureFlags2.isFallbackEnabled()) {
            bus.post(new DefaultFeature());
            return;
        }

        final Iterable<PendingEntry> pendingSummaries = repository.getEntries();
        for (PendingEntry summary : pendingSummaries) {
            if (!summary.isProcessed()) {
                pendingKeys.add(summary.getKey());
            }
        }

        bus.post(new SyncStateEvent(false));
    }

    private void sendPending() {
        for (String key : pendingKeys) {
            bus.post(new SendPendingEvent(key));
        }
        pendingKeys.clear();
    }

    public Disposable start(ApplicationManager applicationManager) {
        // The returned Disposable ends the subscription; the caller owns it and must dispose of
        // it.
        return applicationManager.observeForeground()
                .distinctValues()
                .filter(foregrounded -> shouldProcess(foregrounded))
                .subscribe(foregrounded -> handleState(foregrounded));
    }
}

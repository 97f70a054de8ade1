/*
 * Reports readiness as the current value of a feature flag. The flag is read when the tracker is
 * created and read again on each content state change, and the event itself is ignored. After
 * destroy disposes the subscription, the value no longer updates.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

public class SubscriptionReadyTracker implements Teardown  {
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private boolean ready = FeatureFlags4.isEnabled();

    public SubscriptionReadyTracker(ContentStateHolder contentStateHolder) {
        subscriptions.add(contentStateHolder.stateChanges().subscribe(this::onEvent));
    }

    private void onEvent(ContentStateHolder state) throws Exception  {

        // Re-read the flag whenever the state changes.
        resetReady();
    }

    private void resetReady() {
        ready = FeatureFlags4.isEnabled();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void destroy() {
        subscriptions.dispose();
    }

}

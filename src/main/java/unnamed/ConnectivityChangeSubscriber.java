/*
 * Broadcasts connectivity-change events: publish records the event's state at once on the caller's
 * thread, then hands delivery to the base broadcaster on the injected scheduler.
 * getConnectivityState can therefore report the newest state before listeners are notified; before
 * any event it reports UNKNOWN.
 */
package unnamed;

import com.twitter.util.connectivity.TwConnectivityChangeEvent;
import io.reactivex.Completable;
import io.reactivex.Scheduler;

public class ConnectivityChangeSubscriber extends EventBroadcaster<TwConnectivityChangeEvent> {
    private ConnectivityState connectivityState = ConnectivityState.UNKNOWN;
    private final Scheduler scheduler;

    public ConnectivityChangeSubscriber(Scheduler scheduler2) {
        this.scheduler = scheduler2;
    }

    /**
     * Returns the instance held by the connectivity object subgraph.
     */
    public static ConnectivityChangeSubscriber getInstance() {
        return ConnectivityObjectSubgraph.get().getConnectivityChangeSubscriber();
    }

    /**
     * Calls the base publish directly; going through the override here would record the state
     * again and reschedule endlessly.
     */
    private void dispatch(TwConnectivityChangeEvent twConnectivityChangeEvent) throws Exception {
        super.publish(twConnectivityChangeEvent);
    }

    @Override
    public void publish(TwConnectivityChangeEvent twConnectivityChangeEvent) {
        this.connectivityState = twConnectivityChangeEvent.getState();
        Completable.fromAction(() -> dispatch(twConnectivityChangeEvent)).subscribeOn(this.scheduler).subscribe();
    }

    public ConnectivityState getConnectivityState() {
        return this.connectivityState;
    }
}

/*
 * Forwards state changes from a source to a replaceable listener, dropping consecutive duplicates,
 * between start and stop.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

public class StateObserver {
    interface Listener {
        void onChange(StateChange change);

        Listener DEFAULT = EventLoggerUtils::log;
    }

    private Listener listener = Listener.DEFAULT;
    private final StateSource source;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StateObserver(StateSource source) {
        this.source = source;
    }

    private ForwardingObserver<StateChange> createObserver() {
        return new ForwardingObserver<StateChange>() {
            @Override
            public void onNext(StateChange value) {
                // The listener is read per change, so setListener takes effect on a running
                // subscription.
                listener.onChange(value);
            }
        };
    }

    void start() {
        // Each start adds another subscription, so two starts without stop deliver every change
        // twice.
        disposables.add(source.observeChanges().distinctUntilChanged()
                .subscribeWith(createObserver()));
    }

    void stop() {
        disposables.clear();
    }

    public void setListener(Listener listener) {
        this.listener = ObjectUtils.defaultIfNull(listener, Listener.DEFAULT);
    }
}

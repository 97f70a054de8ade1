/*
 * Routes inbox traffic to two collaborators: subscribers and events go to an EventDispatcher
 * store, while observers and handlers go to a FilterBuilder delegate bound to the same handler.
 * Release depends on a feature flag read once at construction: with it on, a subscription to the
 * store's completion stream sends a release event on its first emission; with it off, release
 * sends one directly.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import io.reactivex.disposables.CompositeDisposable;

public class InboxDispatcher implements InboxApi {

    private final boolean debugEnabled;

    private final Handler handler;
    private final EventDispatcher store;
    private final FilterBuilder delegate;
    private final CompositeDisposable subscriptions;

    /**
     * The first handler feeds the default event dispatcher; the second is kept for the filter
     * builder and returned by getHandler.
     */
    public InboxDispatcher(Scope scope, Handler handlerProvider, Handler handler) {
        this(scope, handler, new DefaultEventDispatcher(scope, handlerProvider));
    }

    protected InboxDispatcher(Scope scope, Handler handler, EventDispatcher store) {
        this.delegate = new DefaultFilterBuilder(scope, handler);
        this.store = store;
        this.handler = handler;
        this.subscriptions = new CompositeDisposable();
        // The flag is captured here, so later flag changes do not alter how this instance
        // releases.
        debugEnabled = AvFeatureFlags.isAvEventProcessingTrackingEnabled();

        if (debugEnabled) {
            subscriptions.add(store.completionStream().subscribe(this::onEventReceived));
        }
    }

    private void onEventReceived(ConstantFunction unused) throws Exception {
        store.dispatch(new ReleaseEvent(false));
        // Clearing disposes the completion subscription, so only its first emission sends a
        // release event.
        subscriptions.clear();
    }

    @Override
    public FilterBuilder add(InboxSubscriber observer) {
        store.add(observer);
        // Returns this instance as the FilterBuilder so subscriber calls can be chained; addAll,
        // remove and removeAll do the same.
        return this;
    }

    @Override
    public FilterBuilder addAll(final Collection<InboxSubscriber> observers) {
        store.addAll(observers);
        return this;
    }

    @Override
    public void addObserver(final InboxObserver observer) {
        delegate.addListener(observer);
    }

    @Override
    public void removeObserver(final InternalEventHandler observer) {
        delegate.removeHandler(observer);
    }

    @Override
    public void dispatch(InboxEvent event, EventContext method) {
        store.apply(event, method);
    }

    @Override
    public void removeAction(InternalEventHandler runnable) {
        delegate.removeHandler(runnable);
    }

    @Override
    public FilterBuilder remove(InboxSubscriber subscription) {
        store.remove(subscription);
        return this;
    }

    @Override
    public FilterBuilder removeAll(Collection<InboxSubscriber> subscriptions) {
        store.removeAll(subscriptions);
        return this;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void send(InboxEvent event) {
        store.dispatch(event);
    }

    @Override
    public void release() {
        // When tracking is enabled, the release event is sent once the completion stream emits.
        if (!debugEnabled) {
            store.dispatch(new ReleaseEvent(true));
        }
    }
}

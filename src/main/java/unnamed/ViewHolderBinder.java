/*
 * Connects a list controller's state holder to an item provider so that page-selection callbacks
 * reach the state holder's listener. bind moves the adapter, scroll listener and data observer
 * from any earlier provider to the new one. A position change dispatches a selection at once,
 * while a data change only marks an update as pending. flushPendingUpdate later dispatches the
 * current selection once one has a position, and every scroll callback other than a position
 * change goes to ScrollListenerDefaults.
 */
package unnamed;

import android.view.View;

public class ViewHolderBinder {

    private ItemProviderSource<TimelineItem6> adapterProvider;

    /**
     * This starts true, so the first flush can dispatch the current selection before any data
     * change has arrived.
     */
    private boolean pendingUpdate = true;
    private final StateHolder stateHolder;

    /**
     * The listener is kept in a field so that the very same instance can be removed when bind is
     * called again.
     */
    private final ListViewController.ScrollListener adapterListener = new ListViewController.ScrollListener() {
        @Override
        public void onScrollStateChanged(int state) {
            ScrollListenerDefaults.onScrollStateChanged(this, state);
        }

        @Override
        public void onAttached(ListViewController controller) {
            ScrollListenerDefaults.onAttached(this, controller);
        }

        @Override
        public void onDetached(ListViewController controller) {
            ScrollListenerDefaults.onDetached(this, controller);
        }

        @Override
        public void onScrollStarted(ListViewController controller) {
            ScrollListenerDefaults.onScrollStarted(this, controller);
        }

        @Override
        public void onScrollStopped(ListViewController controller) {
            ScrollListenerDefaults.onScrollStopped(this, controller);
        }

        @Override
        public void onLayoutCompleted(ListViewController controller) {
            ScrollListenerDefaults.onLayoutCompleted(this, controller);
        }

        @Override
        public void onPositionChanged(ListViewController controller, int position, int offset, int offsetPixels,
                boolean byUser) {
            // A position change dispatches right away and leaves pendingUpdate as it is.
            ViewHolderBinder.onPageSelected(ViewHolderBinder.this, position);
        }

        @Override
        public void onItemCountChanged(ListViewController controller, int count) {
            ScrollListenerDefaults.onItemCountChanged(this, controller, count);
        }
    };

    /**
     * A single observer instance is kept so that it can be unregistered from the previous provider
     * when bind is called again.
     */
    private final DataObserver dataObserver = new AdapterDataObserver();

    ViewHolderBinder(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    static void onDataChanged(ViewHolderBinder holder) {
        holder.markPending();
    }

    static void onPageSelected(ViewHolderBinder holder, int position) {
        holder.dispatchPageSelected(position);
    }

    public static ViewHolderBinder create(ListViewController vp, StateHolder.Factory factory,
            View dots) {
        // The state holder is created from the controller, the factory and the dots view, and then
        // wrapped.
        final StateHolder stateHolder = StateHolder.create(vp, factory, dots);
        return new ViewHolderBinder(stateHolder);
    }

    private void markPending() {
        pendingUpdate = true;
    }

    private void dispatchPageSelected(int position) {
        final PageSelectionListener listener = stateHolder.getPageSelectionListener();
        // With no listener set, nothing is dispatched, yet flushPendingUpdate still clears the
        // pending flag afterwards.
        if (listener != null) {
            listener.onPageSelected(position, stateHolder.getState());
        }
    }

    public void bind(DataObserverSource adapter, ItemProviderSource<TimelineItem6> provider) {
        // The scroll listener and the observer are detached from the previous provider first, so
        // the old provider stops marking updates and the listener is not added twice.
        if (adapterProvider != null) {
            stateHolder.removeScrollListener(adapterListener);
            adapterProvider.unregisterObserver(dataObserver);
        }
        adapterProvider = provider;
        // Rebinding marks an update as pending so that the next flush reports the current
        // selection against the new data.
        pendingUpdate = true;
        stateHolder.setAdapter(adapter);
        stateHolder.addScrollListener(adapterListener);
        // The provider must not be null, because registerObserver is called on it after the state
        // holder has already been changed.
        adapterProvider.registerObserver(dataObserver);
    }

    public void flushPendingUpdate() {
        //if the page is already selected when we attach the adapter then immediately trigger
        //a selection callback
        if (pendingUpdate) {
            // For example, after a data change with the selection at position 3, a flush
            // dispatches 3 with the current state and clears the flag.
            if (stateHolder.getSelection().hasPosition()) {
                //do not set pending to false if we haven't yet applied the page selection
                dispatchPageSelected(stateHolder.getSelection().position);
                pendingUpdate = false;
            }
        }
    }

    /**
     * Every data callback, whatever its range or payload, only marks an update as pending; the
     * positions and counts are not used.
     */
    private class AdapterDataObserver
            implements DataObserver {
        @Override
        public void onChanged() {
            ViewHolderBinder.onDataChanged(ViewHolderBinder.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            ViewHolderBinder.onDataChanged(ViewHolderBinder.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            ViewHolderBinder.onDataChanged(ViewHolderBinder.this);
        }

        @Override
        public void onItemRangeChangedPayload(int positionStart, int itemCount, Object payload) {
            ViewHolderBinder.onDataChanged(ViewHolderBinder.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            ViewHolderBinder.onDataChanged(ViewHolderBinder.this);
        }

        @Override
        public void onItemInserted(int item) {
            ViewHolderBinder.onDataChanged(ViewHolderBinder.this);
        }

        @Override
        public void onItemRemoved(int item) {
            ViewHolderBinder.onDataChanged(ViewHolderBinder.this);
        }
    }
}

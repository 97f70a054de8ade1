/*
 * Forwards every ListActionView call through readyDelegate, the delegate inherited from
 * DeferredViewDelegate, and never touches views directly. Each method wraps its argument in a
 * small action object tagged with an integer. It then subscribes that action with the default
 * error callback, so the action reaches the real view only when the delegate emits. The
 * constructor gives the base class the item view, two resource ids and a ListDelegate built around
 * the touch delegate updater. Of all the methods here, only show calls ensureInflated first; the
 * setters and reset just subscribe.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ActionListViewHolder extends DeferredViewDelegate<com.twitter.ui.list.ListActionView> implements com.twitter.ui.list.ListActionView {

    public ActionListViewHolder(@Nonnull View itemView, @Nonnull TouchDelegateUpdater touchDelegateUpdater) {
        // The two integer ids are passed to the base class as they stand, together with the
        // delegate that receives the touch delegate updater.
        super(itemView,
                2131429448,
                2131429447,
                new ListDelegate(touchDelegateUpdater));
    }

    @Override
    public final void setImages(@Nonnull List<ImageServiceUrl> imageServiceUrls) {
        // Each action pairs an integer tag with its argument. A tag only means something together
        // with its class: the value 4 appears in the click-listener, subtitle-row and
        // subtitle-display actions.
        final ListCallAction action = new ListCallAction(3, imageServiceUrls);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }

    @Override
    public final void reset() {
        final PlainCallAction action = new PlainCallAction(1);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }

    @Override
    public final void setTitleRow(@Nonnull com.twitter.ui.list.ListRow.Data l) {
        final RowCallAction action = new RowCallAction(5, l);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }

    @Override
    public final void setOnClickListener(@Nonnull View.OnClickListener onClickListener) {
        final ListenerCallAction action = new ListenerCallAction(4, onClickListener);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }

    @Override
    public final void setTitleDisplay(@Nonnull DisplaySpec display) {
        final DisplayCallAction action = new DisplayCallAction(10, display);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }

    @Override
    public final void setSubtitleRow(@Nonnull com.twitter.ui.list.ListRow.Data row) {
        final RowUpdateAction action = new RowUpdateAction(4, row);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }

    @Override
    public final void setSubtitleDisplay(@Nonnull DisplaySpec display) {
        final DisplayUpdateAction action = new DisplayUpdateAction(4, display);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }

    @Override
    public final void show() {
        // Inflation is forced before the show action is subscribed. No other method in this class
        // forces it.
        ensureInflated();
        final ShowCallAction action = new ShowCallAction(0);
        final RxCallbacks.ErrorCallback onError = RxCallbacks.DEFAULT_ERROR;
        readyDelegate.subscribe(action, onError);
    }
}

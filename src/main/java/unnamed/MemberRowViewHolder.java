/*
 * View holder for a broadcast row that connects a BroadcastRowPresenter to PlaybackPosition2
 * callbacks. create inflates the row and builds the presenter through a new CurrentUserFetcher.
 * bind subscribes to the presenter's secondary and then primary actions before binding the
 * broadcast. unbind releases the presenter and clears those subscriptions. Calls to bind and
 * unbind must alternate, because each bind adds two new subscriptions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import io.reactivex.disposables.CompositeDisposable;

/**
 * View holder for creating member views.
 */
public class MemberRowViewHolder extends BindableViewHolder<BroadcastItem> {

    private final PlaybackPosition2 callbacks;
    private final BroadcastRowPresenter presenter;
    /**
     * Holds the action subscriptions made by each bind; unbind empties it so a reused holder
     * starts with none.
     */
    private final CompositeDisposable subscriptions;

    private MemberRowViewHolder(
            View itemView,
            ReplayThumbnailPlaylistLoader thumbnailLoader,
            ImageUrlLoader imageLoader,
            CurrentUserFetcher factory,
            PlaybackPosition2 callbacks) {
        super(itemView);
        this.callbacks = callbacks;
        presenter = factory.create(itemView, thumbnailLoader, imageLoader);
        subscriptions = new CompositeDisposable();
    }

    private void subscribeToPrimaryActions() {
        subscriptions.add(presenter.primaryActions()
                                           .subscribe(callbacks::onPrimaryAction));
    }

    private void subscribeToSecondaryActions() {
        subscriptions.add(presenter.secondaryActions()
                                           .subscribe(callbacks::onSecondaryAction));
    }

    public static MemberRowViewHolder create(
            Context context,
            ViewGroup parent,
            ReplayThumbnailPlaylistLoader thumbnailLoader,
            ImageUrlLoader imageLoader,
            PlaybackPosition2 replayAction) {
        // Passing false takes layout params from the parent without attaching the inflated view to
        // it.
        View content = LayoutInflater.from(context)
                .inflate(LayoutIds.broadcastRow, parent, false);
        return new MemberRowViewHolder(content, thumbnailLoader, imageLoader,
                new CurrentUserFetcher(), replayAction);
    }

    @Override
    public void unbind() {
        presenter.unbind();
        // clear disposes the subscriptions but keeps the container usable for the next bind, which
        // dispose would not.
        subscriptions.clear();
    }

    @Override
    public void bind(BroadcastItem item) {
        Broadcast broadcast = item.getBroadcast();
        subscribeToSecondaryActions();
        subscribeToPrimaryActions();
        presenter.bind(broadcast);
    }
}

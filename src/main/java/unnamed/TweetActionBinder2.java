/*
 * Binds timeline card items to TweetActionView holders. createViewHolder builds each view from the
 * injected activity, fragment manager, handlers and navigator. bindItem wires the click handler
 * and releases the view when the view model completes, and attaching a view hands the item to the
 * holder again. A click shares the item, replies when the card has a status, and then navigates by
 * the card's kind.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import javax.inject.Provider;

public class TweetActionBinder2 extends BaseItemBinder2<TimelineCardItem, TweetActionView> {
    private final Activity activity;
    private final androidx.fragment.app.FragmentManager fragmentManager;
    private final TweetNavigator navigator;
    private final TimelineItemScribeReporter sharer;
    private final ReplyHandler replyHandler;
    private final LikeHandler likeHandler;
    private final MuteHandler muteHandler;

    public TweetActionBinder2(Activity activity, androidx.fragment.app.FragmentManager fragmentManager, TweetNavigator navigator, TimelineItemScribeReporter sharer, ReplyHandler replyHandler, LikeHandler likeHandler, MuteHandler muteHandler) {
        super(TimelineCardItem.class);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
        this.sharer = sharer;
        this.replyHandler = replyHandler;
        this.likeHandler = likeHandler;
        this.muteHandler = muteHandler;
    }

    @Override
    public void bindItem(final TweetActionView itemView, final TimelineCardItem item, CompletableAction viewModel) {
        final RecordProfile card = item.card;
        // The card is read once at bind time, so a later click uses the card the item held when it
        // was bound.
        itemView.bindView(item, view -> onItemClick(item, card, view), item.shouldShowActions());
        // Releasing on completion ties the view's cleanup to the view model's lifetime.
        viewModel.onCompleteRun(() -> itemView.release());
    }

    @Override
    public TweetActionView createViewHolder(ViewGroup parent) {
        return TweetActionView.create(activity, fragmentManager, LayoutInflater.from(parent.getContext()), parent, replyHandler, likeHandler, muteHandler, navigator);
    }

    @Override
    public void onViewAttached(TweetActionView holder, TimelineCardItem item) {
        super.onViewAttached(holder, item);
        holder.attachItem(item);
    }

    private void onItemClick(TimelineCardItem item, RecordProfile card, View view) {
        sharer.share(item);
        ReplyStatus status = card.status;
        // A card without a status skips the reply but is still shared and navigated.
        if (status != null) {
            replyHandler.replyTo(status.replyId, status.replyText);
        }

        navigator.navigateTo(card.kind);
    }

    /**
     * Passes the item class and an injected provider to the base factory, which creates binders
     * through that provider.
     */
    public static class Factory extends BaseItemBinder2.BaseFactory<TimelineCardItem> {

        public Factory(Provider<TweetActionBinder2> provider) {
            super(TimelineCardItem.class, provider);
        }
    }
}

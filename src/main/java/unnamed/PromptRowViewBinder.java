/*
 * Tweet row binder for GroupedRowView rows that adds connector and style state to
 * UndoSendPromptBinding. configureBuilder and bind derive the same three flags from the item
 * content. The top connector shows when count exceeds a threshold, the bottom one when the item is
 * not hidden. The third flag is set when a quote-card tweet's original id equals the owner's id.
 * applyRowStyle picks the row style from highlighted and hidden, and the nested Factory also
 * requires ImplicitTopicPrompts eligibility.
 */
package unnamed;

import com.twitter.subscriptions.core.UndoSendViewModel;
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel;
import com.twitter.ui.view.GroupedRowView;
import com.twitter.util.user.UserIdentifier;

/**
 * A tweet row view binder for rows shown in a {@link GroupedRowView}.
 */
public class PromptRowViewBinder extends UndoSendPromptBinding {

    public PromptRowViewBinder(
            TimelineTweetViewBinder tweetBinder,
            UserIdentifier owner,
            UndoSendViewModel.Factory undoSendViewModelFactory,
            ImplicitTopicPromptViewModel.ViewModelFactory implicitTopicPromptViewModelFactory) {
        super(tweetBinder, owner, undoSendViewModelFactory, implicitTopicPromptViewModelFactory);
    }

    @Override
    protected void configureBuilder(TweetViewViewState.Builder builder, PromotedTweet content) {
        super.configureBuilder(builder, content);
        final ItemContent itemContent = content.getContent();
        final Tweet tweet = content.tweet;
        // The threshold is 1 when the tweet has favorites and 0 otherwise. Example: count 1 shows
        // the top connector only for a tweet without favorites.
        builder.setShowTopConnectorUnlessBottom(
                itemContent.count > (tweet.hasFavorites() ? 1 : 0),
                tweet.hasQuoteCard() && tweet.getOriginalId() == owner.getId());
        builder.setShowBottomConnector(!itemContent.hidden);
    }

    @Override
    public void bind(
            ConstrainedViewHolder holder, PromotedTweet content, CompletableAction undoCompletable) {
        super.bind(holder, content, undoCompletable);

        final ItemContent itemContent = content.getContent();
        applyRowStyle(holder, itemContent);

        final Tweet tweet = content.tweet;
        holder.setRowState(
                itemContent.count > (tweet.hasFavorites() ? 1 : 0), !itemContent.hidden,
                tweet.hasQuoteCard() && tweet.getOriginalId() == owner.getId());
    }

    public static void applyRowStyle(ConstrainedViewHolder holder, ItemContent content) {
        boolean shouldBeVisible = !content.hidden;
        // The held view must be a GroupedRowView, or this cast throws.
        GroupedRowView rowView = (GroupedRowView) ObjectUtils.requireNonNull(holder.getHeldView());
        // Highlighted gives style 1, plus applyHighlight when visible; visible and not highlighted
        // gives 0; hidden and not highlighted gives 2. A highlighted hidden row gets style 1
        // without the highlight.
        if (content.highlighted) {
            rowView.setStyle(1);
            if (shouldBeVisible) {
                rowView.applyHighlight();
            }
        } else if (shouldBeVisible) {
            rowView.setStyle(0);
        } else {
            rowView.setStyle(2);
        }
    }

    /**
     * Factory for {@link PromptRowViewBinder}s.
     */
    public static class Factory extends UndoSendPromptBinding.Factory {
        public Factory(BinderProvider<PromptRowViewBinder> promptRowViewBinderProvider) {
            super(promptRowViewBinderProvider);
        }

        @Override
        public boolean isSupported(PromotedTweet content) {
            // The parent check runs first and short-circuits, so eligibility is asked only for
            // content the parent supports.
            return super.isSupported(content) && ImplicitTopicPrompts.isEligible(content);
        }
    }
}

/*
 * Item binder for PromotedTweet items. The factory accepts an item only if the base check passes
 * and its content type is supported. The binding passes items through unchanged. Its display
 * options are always clickable, and highlighted unless the tweet is flagged.
 */
package unnamed;

import com.twitter.subscriptions.core.UndoSendViewModel;
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel;
import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public abstract class UndoSendPromptBinding extends BaseItemBinder<PromotedTweet> {
    /**
     * Package-visible and not read within this class.
     */
    final UserIdentifier userIdentifier;

    public static class UndoSendPromptBindingFactory extends BaseItemBinder2.BaseFactory<PromotedTweet> {
        public UndoSendPromptBindingFactory(Provider<? extends UndoSendPromptBinding> provider) {
            super(PromotedTweet.class, provider);
        }

        @Override
        public boolean matches(PromotedTweet promotedTweet) {
            // The base match runs first, so the content type is checked only on items the base
            // factory accepts.
            if (super.matches(promotedTweet)) {
                return TweetTypeChecker.isSupported(promotedTweet.getContent().contentType);
            }
            return false;
        }
    }

    UndoSendPromptBinding(TimelineTweetViewBinder timelineTweetViewBinder, UserIdentifier userIdentifier, UndoSendViewModel.Factory undoSendFactory, ImplicitTopicPromptViewModel.ViewModelFactory viewModelFactory) {
        super(PromotedTweet.class, timelineTweetViewBinder, undoSendFactory, viewModelFactory);
        this.userIdentifier = userIdentifier;
    }

    @Override
    protected PromotedTweet transformItem(PromotedTweet promotedTweet) {
        return promotedTweet;
    }

    @Override
    public boolean isBindable(PromotedTweet promotedTweet) {
        // Every PromotedTweet that reaches the binder is bindable; filtering happens in the
        // factory's matches.
        return true;
    }

    @Override
    protected DispatcherHolder getDisplayOptions(PromotedTweet promotedTweet, DispatcherHolder dispatcherHolder) {
        // Both variants start from a copy of the incoming options and differ only in highlighting;
        // both are built before the flag check.
        DispatcherHolder highlighted = new DispatcherHolder.Builder(dispatcherHolder).setHighlighted(true).setClickable(true).build();
        DispatcherHolder plain = new DispatcherHolder.Builder(dispatcherHolder).setHighlighted(false).setClickable(true).build();
        if (PromotedTweetChecks.isFlagged(promotedTweet)) {
            return plain;
        }
        return highlighted;
    }
}

package unnamed;

import com.twitter.tweetview.core.ui.conversationcontrols.ConversationControlsViewStubDelegateBinder;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConversationControlsProvider implements Factory<ViewBinder7<?, ?>> {
    /**
     * Binds the conversation controls stub through TweetViewBindings and passes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ViewBinder7<?, ?> create(
            ConversationControlsViewStubDelegateBinder binder) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindConversationControlsStub(
                binder));
    }
}

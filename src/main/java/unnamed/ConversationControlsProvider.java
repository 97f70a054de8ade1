package unnamed;

import com.twitter.tweetview.core.ui.conversationcontrols.ConversationControlsViewStubDelegateBinder;

public final class ConversationControlsProvider implements qag<ViewBinder7<?, ?>> {
    /**
     * Binds the conversation controls stub through TweetViewBindings and passes the result through
     * zss.d.
     */
    public static ViewBinder7<?, ?> create(
            ConversationControlsViewStubDelegateBinder binder) {
        return zss.d(TweetViewBindings.bindConversationControlsStub(
                binder));
    }
}

package unnamed;

import com.twitter.tweetview.focal.ui.conversationcontrols.FocalTweetConversationControlsViewDelegateBinder;

/**
 * Static factory. The controls binder passes through ProvisionChecks.provide before it is
 * returned.
 */
public final class FocalTweetControlsProvider implements Provider3<ViewBinder7<?, ?>> {

	public static ViewBinder7<?, ?> create(FocalTweetConversationControlsViewDelegateBinder focalTweetConversationControlsViewDelegateBinder) {
		return ProvisionChecks.provide(FocalTweetViewBindings.provideConversationControlsBinder(focalTweetConversationControlsViewDelegateBinder));
	}
}

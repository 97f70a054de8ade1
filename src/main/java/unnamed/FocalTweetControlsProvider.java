/*
 * Asks FocalTweetViewBindings for the view binder of the focal tweet's conversation controls,
 * wrapping the given delegate binder. Dagger's provides check throws if the binding yields null,
 * so callers never receive null.
 */
package unnamed;

import com.twitter.tweetview.focal.ui.conversationcontrols.FocalTweetConversationControlsViewDelegateBinder;
import dagger.internal.Preconditions;

/**
 * Static factory. The controls binder passes through Preconditions.checkNotNullFromProvides before it is
 * returned.
 */
public final class FocalTweetControlsProvider implements Provider3<ViewBinder7<?, ?>> {

	public static ViewBinder7<?, ?> create(FocalTweetConversationControlsViewDelegateBinder focalTweetConversationControlsViewDelegateBinder) {
		return Preconditions.checkNotNullFromProvides(FocalTweetViewBindings.provideConversationControlsBinder(focalTweetConversationControlsViewDelegateBinder));
	}
}

/*
 * Turns the communities hidden-tweet delegate binder into a generic ViewBinder7 through
 * TweetViewBindings.bindCommunitiesHiddenTweet. Preconditions.checkNotNull turns a null binding
 * into an exception.
 */
package unnamed;

import com.twitter.tweetview.core.ui.communities.CommunitiesHiddenTweetViewDelegateBinder;
import dagger.internal.Preconditions;

public final class CommunitiesHiddenTweetProvider implements Provider3<ViewBinder7<?, ?>> {

	public static ViewBinder7<?, ?> provide(CommunitiesHiddenTweetViewDelegateBinder communitiesHiddenTweetViewDelegateBinder) {
		return Preconditions.checkNotNull(TweetViewBindings.bindCommunitiesHiddenTweet(communitiesHiddenTweetViewDelegateBinder));
	}
}

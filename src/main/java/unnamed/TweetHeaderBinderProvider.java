/*
 * Supplies the view binder for the composite tweet header from the given delegate binder, and
 * fails through Dagger's checkNotNull if the binding returns null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.tweetheader.TweetCompositeHeaderViewDelegateBinder;
import dagger.internal.Preconditions;

public final class TweetHeaderBinderProvider implements Provider3<ViewBinder7<?, ?>> {
	public static ViewBinder7<?, ?> create(TweetCompositeHeaderViewDelegateBinder tweetCardVDB) {
		return Preconditions.checkNotNull(TweetViewBindings.bindTweetCompositeHeader(tweetCardVDB));
	}
}

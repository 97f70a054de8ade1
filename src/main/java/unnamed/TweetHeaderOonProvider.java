/*
 * Supplies the view binder that TweetViewBindings builds from the header delegate binder, throwing
 * through Dagger's provides check instead of returning null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderOonViewDelegateBinder;
import dagger.internal.Preconditions;

public final class TweetHeaderOonProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(TweetHeaderOonViewDelegateBinder viewDelegateBinder) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindTweetHeaderOon(viewDelegateBinder));
    }
}

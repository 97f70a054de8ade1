/*
 * Static Dagger provider that passes the vibe pill view delegate binder and its view factory to
 * TweetViewBindings and throws if the resulting binder is null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.vibe.TweetViewVibePillViewDelegateBinder;
import dagger.internal.Preconditions;

public final class TweetVibePillProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(TweetViewVibePillViewDelegateBinder binder, VibePillView.Factory factory) {
        return Preconditions.checkNotNull(TweetViewBindings.bindVibePill(binder, factory));
    }
}

/*
 * Static provider that builds a view binder from the header view delegate binder and click
 * delegate through VideoTweetViewStubFactory.createBinder, throwing if that returns null instead
 * of handing null to callers.
 */
package unnamed;

import com.twitter.explore.immersive.ui.tweetheader.ImmersiveTweetHeaderViewDelegateBinder;
import dagger.internal.Preconditions;

public final class ImmersiveTweetHeaderFactory implements
        Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provide(ImmersiveTweetHeaderViewDelegateBinder binderDelegate, ClickBceDelegate bceDelegate) {
        return Preconditions.checkNotNull(VideoTweetViewStubFactory.createBinder(binderDelegate, bceDelegate));
    }
}

/*
 * Factory method that gets the Birdwatch icon view binder from FocalTweetModule and rejects a null
 * result through Dagger's Preconditions.checkNotNull.
 */
package unnamed;

import com.twitter.tweetview.core.ui.birdwatch.BirdwatchIconViewDelegateBinder;
import dagger.internal.Preconditions;

public final class BirdwatchIconDelegateProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(BirdwatchIconViewDelegateBinder delegateBinder) {
        return Preconditions.checkNotNull(FocalTweetModule.provideBirdwatchIconBinder(delegateBinder));
    }
}

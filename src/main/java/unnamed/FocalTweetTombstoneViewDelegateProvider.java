/*
 * Gets the tombstone view binder from FocalTweetTombstoneModule for the given non-compliant
 * delegate binder; checkNotNullFromProvides throws if the module returns null.
 */
package unnamed;

import com.twitter.tweetview.focal.ui.tombstone.FocalTweetNonCompliantViewDelegateBinder;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FocalTweetTombstoneViewDelegateProvider implements Factory<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provideTombstone(FocalTweetNonCompliantViewDelegateBinder delegateBinder) {
        return Preconditions.checkNotNullFromProvides(FocalTweetTombstoneModule.tombstoneViewBinder(delegateBinder));
    }
}

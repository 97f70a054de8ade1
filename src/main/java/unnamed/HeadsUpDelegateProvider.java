/*
 * Supplies a view binder for the focal tweet heads-up view by passing the given binder to
 * FocalTweetModule.provideHeadsUpBinder, throwing if that returns null.
 */
package unnamed;

import com.twitter.tweetview.focal.ui.headsup.FocalTweetHeadsUpViewDelegateBinder;
import dagger.internal.Preconditions;

public final class HeadsUpDelegateProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provideHeadsUpDelegate(FocalTweetHeadsUpViewDelegateBinder binder) {
        return Preconditions.checkNotNull(FocalTweetModule.provideHeadsUpBinder(binder));
    }
}

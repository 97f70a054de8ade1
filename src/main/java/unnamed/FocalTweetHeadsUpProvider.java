/*
 * Static Dagger provider that passes the heads-up view stub delegate binder to FocalTweetModule
 * and throws if the returned binder is null.
 */
package unnamed;

import com.twitter.tweetview.focal.ui.headsup.FocalTweetHeadsUpViewStubDelegateBinder;
import dagger.internal.Preconditions;

public final class FocalTweetHeadsUpProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(FocalTweetHeadsUpViewStubDelegateBinder binder) {
        return Preconditions.checkNotNull(FocalTweetModule.provideHeadsUpBinder(binder));
    }
}

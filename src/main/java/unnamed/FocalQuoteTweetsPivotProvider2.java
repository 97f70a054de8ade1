/*
 * Provides the focal tweet's quote-tweets pivot view binder by passing the delegate binder to
 * FocalTweetModule.bindQuoteTweetsPivot; a null result throws.
 */
package unnamed;

import com.twitter.tweetview.focal.ui.quotetweetspivot.FocalTweetQuoteTweetsTimelinePivotViewDelegateBinder;
import dagger.internal.Preconditions;

public final class FocalQuoteTweetsPivotProvider2 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(FocalTweetQuoteTweetsTimelinePivotViewDelegateBinder focalTweetQuoteTweetsTimelinePivotViewDelegateBinder) {
        return Preconditions.checkNotNullFromProvides(FocalTweetModule.bindQuoteTweetsPivot(focalTweetQuoteTweetsTimelinePivotViewDelegateBinder));
    }
}

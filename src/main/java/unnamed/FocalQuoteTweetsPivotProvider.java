package unnamed;

import com.twitter.tweetview.focal.ui.quotetweetspivot.FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder;
import dagger.internal.Preconditions;

public final class FocalQuoteTweetsPivotProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Passes the quote tweets pivot binding through Preconditions.checkNotNullFromProvides before returning
   * it.
   */
  public static ViewBinder7<?, ?> provide(FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder arg) {
    return Preconditions.checkNotNullFromProvides(FocalTweetModule.bindQuoteTweetsPivot(arg));
  }
}

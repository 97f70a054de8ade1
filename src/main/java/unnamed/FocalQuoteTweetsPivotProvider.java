package unnamed;

import com.twitter.tweetview.focal.ui.quotetweetspivot.FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder;

public final class FocalQuoteTweetsPivotProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Passes the quote tweets pivot binding through ProviderUtils3.checkProvided before returning
   * it.
   */
  public static ViewBinder7<?, ?> provide(FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder arg) {
    return ProviderUtils3.checkProvided(FocalTweetModule.bindQuoteTweetsPivot(arg));
  }
}

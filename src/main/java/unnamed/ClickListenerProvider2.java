package unnamed;

import android.view.View;

public final class ClickListenerProvider2 implements Provider3<Mapper2<PromotedTweet, View.OnClickListener>> {
  /**
   * Returns ClickListenerModule's factory after ProviderUtils3.checkProvided.
   */
  public static Mapper2<PromotedTweet, View.OnClickListener> provide() {
    return ProviderUtils3.checkProvided(ClickListenerModule.provideClickListenerFactory());
  }
}

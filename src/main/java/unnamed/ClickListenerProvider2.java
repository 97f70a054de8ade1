/*
 * Static provider for the promoted-tweet click-listener factory from ClickListenerModule; a null
 * from the module throws instead of being returned.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ClickListenerProvider2 implements Provider3<Mapper2<PromotedTweet, View.OnClickListener>> {
  /**
   * Returns ClickListenerModule's factory after Preconditions.checkNotNullFromProvides.
   */
  public static Mapper2<PromotedTweet, View.OnClickListener> provide() {
    return Preconditions.checkNotNullFromProvides(ClickListenerModule.provideClickListenerFactory());
  }
}

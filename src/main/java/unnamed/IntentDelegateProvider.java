package unnamed;

import android.content.Intent;

public final class IntentDelegateProvider implements Provider3<IntentDelegate> {
  /**
   * Builds the delegate from the intent, then passes it through ProviderUtils3.checkProvided.
   */
  public static IntentDelegate provide(Intent i) {
    return ProviderUtils3.checkProvided(IntentDelegates.fromIntent(i));
  }
}

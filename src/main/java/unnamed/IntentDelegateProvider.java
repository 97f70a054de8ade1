package unnamed;

import android.content.Intent;
import dagger.internal.Preconditions;

public final class IntentDelegateProvider implements Provider3<IntentDelegate> {
  /**
   * Builds the delegate from the intent, then passes it through Preconditions.checkNotNullFromProvides.
   */
  public static IntentDelegate provide(Intent i) {
    return Preconditions.checkNotNullFromProvides(IntentDelegates.fromIntent(i));
  }
}

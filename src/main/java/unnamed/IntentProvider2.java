/*
 * Provides the intent extracted from a given intent; checkNotNull throws if extraction yields
 * null.
 */
package unnamed;

import android.content.Intent;
import dagger.internal.Preconditions;

public final class IntentProvider2 implements ProviderFactory<Intent> {

  public static Intent provideIntent(Intent intent) {
    return Preconditions.checkNotNull(ActivityIntentProvider.extractIntent(intent));
  }
}

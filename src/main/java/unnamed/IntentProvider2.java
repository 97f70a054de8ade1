package unnamed;

import android.content.Intent;

public final class IntentProvider2 implements ProviderFactory<Intent> {

  public static Intent provideIntent(Intent intent) {
    // ActivityIntentProvider derives the provided Intent from the incoming one.
    return ProvisionChecks.checkNotNull(ActivityIntentProvider.extractIntent(intent));
  }
}

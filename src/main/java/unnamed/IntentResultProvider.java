package unnamed;

import android.content.Intent;
import dagger.internal.Preconditions;

public final class IntentResultProvider implements Provider3<OnboardingFlowController.LaunchConfig> {

    /**
     * Parses the launch intent and passes the result through Preconditions.checkNotNull.
     */
    public static OnboardingFlowController.LaunchConfig parseIntent(Intent intent) {
        return Preconditions.checkNotNull(LaunchIntentParser.parse(intent));
    }
}

package unnamed;

import android.content.Intent;

public final class IntentResultProvider implements Provider3<OnboardingFlowController.LaunchConfig> {

    /**
     * Parses the launch intent and passes the result through ProviderUtils3.wrap.
     */
    public static OnboardingFlowController.LaunchConfig parseIntent(Intent intent) {
        return ProviderUtils3.wrap(LaunchIntentParser.parse(intent));
    }
}

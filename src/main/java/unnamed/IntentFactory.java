/*
 * Builds two launch intents: one for a default timeline destination, and one picked by a selector
 * based on the current user.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.twitter.util.user.UserIdentifier;

public class IntentFactory {
    public static Intent createSettingsIntent(Context context) {
        return ActivityArgsIntentFactory.get().createIntent(context, new TimelineDestination.Builder().build());
    }

    public static Intent createUserIntent(Context context, Factory<Intent> factory) {
        // The method reference reads the current user only when the selector calls it. The home
        // intent factory bound to context is passed as one of the selector's inputs.
        return new LaunchIntentSelector(UserIdentifier::getCurrent, factory,
                new LaunchIntentSelector.HomeIntentFactory(context)).resolveIntent();
    }
}

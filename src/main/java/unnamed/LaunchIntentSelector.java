/*
 * Chooses the intent to launch from the current user: a logged-out user gets the intent from the
 * logged-out factory, anyone else the one from the logged-in factory. The user comes from a lazy
 * provider read on every resolveIntent call. HomeIntentFactory is one such factory, creating a
 * settings intent for its context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.twitter.util.user.UserIdentifier;

class LaunchIntentSelector {
    private final Factory<Intent> loggedInIntentFactory;
    private final Factory<Intent> loggedOutIntentFactory;
    private final LazyValue<UserIdentifier> userIdProvider;

    public static class HomeIntentFactory implements Factory<Intent> {
        private final Context context;

        HomeIntentFactory(Context context) {
            this.context = context;
        }

        @Override
        public Intent create() {
            return IntentFactory.createSettingsIntent(this.context);
        }
    }

    LaunchIntentSelector(LazyValue<UserIdentifier> userIdProvider, Factory<Intent> loggedInIntentFactory, Factory<Intent> loggedOutIntentFactory) {
        this.userIdProvider = userIdProvider;
        this.loggedInIntentFactory = loggedInIntentFactory;
        this.loggedOutIntentFactory = loggedOutIntentFactory;
    }

    public Intent resolveIntent() {
        if (this.userIdProvider.get().isLoggedOutUser()) {
            return this.loggedOutIntentFactory.create();
        }
        return this.loggedInIntentFactory.create();
    }
}

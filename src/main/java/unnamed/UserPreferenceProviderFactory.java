package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserPreferenceProviderFactory implements Provider3<PreferenceProvider> {
    /**
     * Builds the user request from both arguments and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PreferenceProvider provide(UserIdentifier userIdentifier, PreferenceProvider preferenceProvider) {
        return Preconditions.checkNotNullFromProvides(UserGraphProviders.createUserRequest(userIdentifier, preferenceProvider));
    }
}

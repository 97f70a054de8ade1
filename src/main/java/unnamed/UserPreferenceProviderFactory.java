package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserPreferenceProviderFactory implements Provider3<PreferenceProvider> {
    /**
     * Builds the user request from both arguments and returns it through
     * ProviderUtils3.provideNonNull.
     */
    public static PreferenceProvider provide(UserIdentifier userIdentifier, PreferenceProvider preferenceProvider) {
        return ProviderUtils3.provideNonNull(UserGraphProviders.createUserRequest(userIdentifier, preferenceProvider));
    }
}

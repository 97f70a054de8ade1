/*
 * Supplies, per user, a data source that fetches settings for that user.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserStreamProviders {
    public static UserScopedLookup<DataSource<SettingsRequest, ? extends Result8<UserPreferences.Builder, ?>>> providerFactory() {
        // The method reference turns createProvider into the lookup, so each lookup builds a new
        // source rather than reusing one.
        return UserStreamProviders::createProvider;
    }

    public static DataSource createProvider(UserIdentifier userIdentifier) {
        // Each source gets its own new request builder bound to the given user.
        return new TopicsFetcher<>(userIdentifier, new SettingsRequestBuilder());
    }
}

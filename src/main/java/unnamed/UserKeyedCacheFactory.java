/*
 * Creates a data source for the given user by pairing a new PersistedCache with a TopicsFetcher,
 * so each call builds a fresh cache.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserKeyedCacheFactory {

    public static DataSource<String, Result8<ConstantFunction, EntityList>> createUserCache(UserIdentifier userIdentifier) {
        PersistedCache persistedCache = new PersistedCache();

        return new TopicsFetcher<>(userIdentifier, persistedCache);
    }
}

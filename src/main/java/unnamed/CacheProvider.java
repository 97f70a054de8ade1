/*
 * Supplies the cache that AccountStateFacade builds for the given policy, and throws if that cache
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CacheProvider implements Provider3<Cache2<Long, CacheValue>> {

    public static Cache2<Long, CacheValue> provide(CachePolicy cachePolicy) {
        return Preconditions.checkNotNull(AccountStateFacade.provideCache(cachePolicy));
    }
}

/*
 * Supplies the cache built by CacheMapFactory; Dagger's checkNotNullFromProvides throws if it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CacheMapProvider implements Provider3<Cache2<String, CachedEntry>> {
    public static Cache2<String, CachedEntry> provide() {
        return Preconditions.checkNotNullFromProvides(CacheMapFactory.create());
    }
}

/*
 * Static provider that gets a CacheProvider2 from ExoCacheModule and throws NullPointerException
 * if it is null.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import dagger.internal.Preconditions;

public final class ExoCacheProvider implements Provider3<CacheProvider2> {
    public static CacheProvider2 provide(Cache cache) {
        return Preconditions.checkNotNull(ExoCacheModule.provideCacheProvider(cache));
    }
}

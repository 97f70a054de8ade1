package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * An interface used to provide access to a Cache.
 */
public interface CacheProvider2 {

    /** Returns the cache. */
    Cache getCache();
}

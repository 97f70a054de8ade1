/*
 * Assembles a chain of data source factories and forwards both create calls to its outermost link.
 * The innermost link asks the upstream factory for a new source on each call. A non-null Cache
 * wraps it in one CachedSlotFactory layer, and a non-null CacheIndex adds another layer outside
 * that, whose listener reports durations to the dispatcher.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;

public class CachingDataSourceFactory implements CacheDataSources.SlotFactory {
    private final CacheDataSources.SlotFactory factory;

    public CachingDataSourceFactory(com.google.android.exoplayer2.upstream.a.a_2 upstreamFactory, MediaContent item, CacheIndex index, Cache cache, FilterBuilder dispatcher) {
        CacheDataSources.SlotFactory firstTwoFactory = new CacheDataSources.SlotFactory() {
            @Override
            public com.google.android.exoplayer2.upstream.a createDataSourceForSlot(int flags) {
                return upstreamFactory.b();
            }

            @Override
            public com.google.android.exoplayer2.upstream.a createDataSource() {
                return upstreamFactory.b();
            }
        };
        if (cache != null) {
            firstTwoFactory = new CachedSlotFactory(cache, firstTwoFactory, true, null);
        }
        CacheDataSources.SlotFactory slotFactory = index != null ? new CachedSlotFactory(index, firstTwoFactory, false, new CacheDataSources.EventListener() {
            @Override
            public void onSlotStarted(int i) {
            }

            @Override
            public void onSlotEvent(String cacheKey, int i) {
                // Only event code 1 leads to a dispatch; a duration equal to -9223372036854775807
                // is treated as absent and produces no CacheEvent.
                if (i == 1) {
                    long durationUs = index.getDurationUs(cacheKey);
                    if (durationUs != -9223372036854775807L) {
                        dispatcher.dispatch(new CacheEvent(item, durationUs));
                    }
                }
            }

            @Override
            public void onBytesRead(long cacheKey, long usingCache) {
            }
        }) : firstTwoFactory;
        // With both index and cache null, this field holds the plain upstream link.
        this.factory = slotFactory;
    }

    @Override
    public com.google.android.exoplayer2.upstream.a createDataSourceForSlot(int i) {
        return this.factory.createDataSourceForSlot(i);
    }

    @Override
    public com.google.android.exoplayer2.upstream.a createDataSource() {
        return this.factory.createDataSource();
    }
}

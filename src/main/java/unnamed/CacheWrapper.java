/*
 * Adapts an ExoPlayer SimpleCache to the MediaCache interface and forwards most calls straight to
 * it. ContentLengthTracker sits between the cache and the caller's evictor. SimpleCache reports
 * span events to the tracker, which records a length per cache key and then passes each event on,
 * so eviction still follows the supplied evictor. getContentLength reads those recorded lengths.
 * The DataSpec overloads first turn the spec into a key with CacheKeyProvider.DEFAULT.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;

public class CacheWrapper implements MediaCache {
    /**
     * The same tracker instance is given to SimpleCache as its evictor, so its map reflects the
     * cache's span events.
     */
    private final ContentLengthTracker listener;
    private final Cache cache;

    /**
     * Wraps an evictor, keeping lengths keyed by cache key and forwarding every callback to the
     * delegate after its own bookkeeping.
     */
    protected static class ContentLengthTracker implements CacheEvictor {
        private final CacheEvictor delegate;
        /**
         * The entry for a key is overwritten on each added span and dropped when any span of that
         * key is removed.
         */
        protected final Map<String, Long> contentLengths;

        ContentLengthTracker(CacheEvictor cacheEvictor) {
            this.contentLengths = new HashMap<>();
            this.delegate = cacheEvictor;
        }

        @Override
        public void onSpanRemoved(Cache cache, CacheSpan span) {
            // Removing any span clears the key's length, so getContentLength reports no length
            // until another span for the key is added or touched.
            this.contentLengths.remove(span.key);
            this.delegate.onSpanRemoved(cache, span);
        }

        @Override
        public void onStartFile(Cache cache, String str, long j, long j2) {
            this.delegate.onStartFile(cache, str, j, j2);
        }

        @Override
        public void onCacheInitialized() {
            this.delegate.onCacheInitialized();
        }

        @Override
        public void onSpanTouched(Cache cache, CacheSpan span, CacheSpan span2) {
            // A touch records the old span's length only when the key has no entry, so a length
            // set by onSpanAdded is kept.
            if (!this.contentLengths.containsKey(span2.key)) {
                this.contentLengths.put(span2.key, Long.valueOf(span.length));
            }
            this.delegate.onSpanTouched(cache, span, span2);
        }

        @Override
        public void onSpanAdded(Cache cache, CacheSpan span) {
            this.contentLengths.put(span.key, Long.valueOf(span.length));
            this.delegate.onSpanAdded(cache, span);
        }

        @Override
        public boolean requiresCacheSpanTouches() {
            // Answered by the delegate.
            return this.delegate.requiresCacheSpanTouches();
        }

        protected Map<String, Long> getContentLengths() {
            return this.contentLengths;
        }
    }

    @Override
    public NavigableSet<CacheSpan> addListener(String str, Cache.Listener cacheListener) {
        return this.cache.addListener(str, cacheListener);
    }

    @Override
    public void applyContentMetadataMutations(String str, ContentMetadataMutations mutations) throws Cache.CacheException {
        this.cache.applyContentMetadataMutations(str, mutations);
    }

    @Override
    public void cacheData(DataSpec dataSpec, CacheDataSource cacheDataSource) throws IOException, InterruptedException {
        // A fresh CacheDataWriter is built per call and does the copying in write(); IOException
        // and InterruptedException reach the caller.
        new CacheDataWriter(cacheDataSource, dataSpec, null, null).write();
    }

    @Override
    public void commitFile(File file, long j) throws Cache.CacheException {
        this.cache.commitFile(file, j);
    }

    @Override
    public long getCachedBytes(String str, long j, long j2) {
        return this.cache.getCachedBytes(str, j, j2);
    }

    @Override
    public long getCachedLength(String str, long j, long j2) {
        return this.cache.getCachedLength(str, j, j2);
    }

    @Override
    public MediaCache.CacheStatus getCacheStatus(DataSpec dataSpec) {
        // Querying from position 0 with Long.MAX_VALUE as the length covers the whole resource;
        // the first value is the cached length from the start, the second the total cached bytes.
        String key = CacheKeyProvider.DEFAULT.keyFor(dataSpec);
        return new MediaCache.CacheStatus(this.cache.getCachedLength(key, 0L, Long.MAX_VALUE), this.cache.getCachedBytes(key, 0L, Long.MAX_VALUE));
    }

    @Override
    public long getContentLength(String str) {
        Long l = this.listener.getContentLengths().get(str);
        // Keys with no recorded length give Long.MIN_VALUE + 1 rather than a real length.
        return l != null ? l.longValue() : -9223372036854775807L;
    }

    @Override
    public ContentMetadata getContentMetadata(String str) {
        return this.cache.getContentMetadata(str);
    }

    @Override
    public Set<String> getKeys() {
        return this.cache.getKeys();
    }

    @Override
    public long getCacheSpace() {
        return this.cache.getCacheSpace();
    }

    @Override
    public void releaseHoleSpan(CacheSpan span) {
        this.cache.releaseHoleSpan(span);
    }

    @Override
    public void removeResource(String str) {
        this.cache.removeResource(str);
    }

    @Override
    public void removeResource(DataSpec dataSpec) {
        String key = CacheKeyProvider.DEFAULT.keyFor(dataSpec);
        this.cache.removeResource(key);
    }

    @Override
    public void removeSpan(CacheSpan span) {
        this.cache.removeSpan(span);
    }

    @Override
    public CacheSpan startReadWriteNonBlocking(String str, long j, long j2) throws Cache.CacheException {
        return this.cache.startReadWriteNonBlocking(str, j, j2);
    }

    @Override
    public CacheSpan startReadWrite(String str, long j, long j2) throws InterruptedException, Cache.CacheException {
        return this.cache.startReadWrite(str, j, j2);
    }

    @Override
    public File startFile(String str, long j, long j2) throws Cache.CacheException {
        return this.cache.startFile(str, j, j2);
    }

    public CacheWrapper(File file, CacheEvictor cacheEvictor) {
        // With no key the cache is created unencrypted.
        this(file, cacheEvictor, (byte[]) null);
    }

    public CacheWrapper(File file, CacheEvictor cacheEvictor, byte[] bArr) {
        // Encryption is switched on exactly when a key is supplied.
        this(file, cacheEvictor, bArr, bArr != null);
    }

    public CacheWrapper(File file, CacheEvictor cacheEvictor, byte[] bArr, boolean z) {
        // The tracker must exist before SimpleCache is built, because the cache takes it as its
        // evictor.
        this.listener = new ContentLengthTracker(cacheEvictor);
        this.cache = new SimpleCache(file, this.listener, bArr, z);
    }
}

/*
 * Creates a new ExoPlayer CacheDataSink on each create() call, all writing to the same cache with
 * the stored size limit and buffer size.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

@Deprecated
public final class CacheDataSinkFactory implements DataSink.Factory {
    private final Cache cache;
    private final long maxFileSize;
    private final int bufferSize;

    public CacheDataSinkFactory(Cache cache, long maxFileSize) {
        // Uses a 20480-byte write buffer when no buffer size is given.
        this(cache, maxFileSize, 20480);
    }

    public CacheDataSinkFactory(Cache cache, long maxFileSize, int bufferSize) {
        this.cache = cache;
        this.maxFileSize = maxFileSize;
        this.bufferSize = bufferSize;
    }

    @Override
    public DataSink create() {
        return new CacheDataSink(this.cache, this.maxFileSize, this.bufferSize);
    }
}

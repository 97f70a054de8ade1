// Stand-in for ExoPlayer 2's CacheDataSource (media engine, not served as a jar): reads through from its upstream source without using the cache.
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.io.IOException;

/**
 * Headers come from the interface default and are always empty, while ExoPlayer returns the
 * upstream ones when reading from upstream.
 */
public final class CacheDataSource implements DataSource {
    private final Cache cache;
    private final DataSource upstream;

    public CacheDataSource(Cache cache, DataSource upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    public Cache getCache() { return cache; }

    @Override public void addTransferListener(TransferListener transferListener) { upstream.addTransferListener(transferListener); }

    @Override public long open(DataSpec dataSpec) throws IOException { return upstream.open(dataSpec); }

    @Override public int read(byte[] buffer, int offset, int length) throws IOException { return upstream.read(buffer, offset, length); }

    @Override public Uri getUri() { return upstream.getUri(); }

    @Override public void close() throws IOException { upstream.close(); }
}

// Stand-in for ExoPlayer 2's CacheDataSink (media engine, not served as a jar): writes data into cache files of at most a fragment size each.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheDataSink implements DataSink {
    private final Cache cache;
    private final long fragmentSize;
    private final int bufferSize;
    private DataSpec dataSpec;
    private File file;
    private OutputStream out;
    private long outBytes;
    private long written;

    public CacheDataSink(Cache cache, long fragmentSize, int bufferSize) {
        this.cache = cache;
        // A zero or negative size other than -1 is taken as it is, while ExoPlayer rejects it with
        // an IllegalStateException.
        this.fragmentSize = fragmentSize == -1 ? Long.MAX_VALUE : fragmentSize;
        this.bufferSize = bufferSize;
    }

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        if (dataSpec.key == null) throw new IOException("DataSpec has no cache key");
        this.dataSpec = dataSpec;
        written = 0;
        openNextFile();
    }

    private void openNextFile() throws IOException {
        long remaining = dataSpec.length == -1 ? -1 : dataSpec.length - written;
        file = cache.startFile(dataSpec.key, dataSpec.position + written, remaining == -1 ? fragmentSize : Math.min(remaining, fragmentSize));
        out = new java.io.BufferedOutputStream(new FileOutputStream(file), Math.max(1, bufferSize));
        outBytes = 0;
    }

    private void closeFile() throws IOException {
        if (out == null) return;
        out.close();
        out = null;
        cache.commitFile(file, outBytes);
        file = null;
    }

    /**
     * Failures leave as plain IOExceptions, while ExoPlayer wraps them in a
     * CacheDataSinkException.
     */
    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            if (outBytes == fragmentSize) {
                closeFile();
                openNextFile();
            }
            int part = (int) Math.min(length, fragmentSize - outBytes);
            out.write(buffer, offset, part);
            offset += part;
            length -= part;
            outBytes += part;
            written += part;
        }
    }

    @Override
    public void close() throws IOException {
        if (dataSpec == null) return;
        closeFile();
        dataSpec = null;
    }
}

// Stand-in for ExoPlayer 2's FileDataSource (media engine, not served as a jar): reads a local file.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {
    private RandomAccessFile file;
    private Uri uri;
    private long bytesRemaining;

    public FileDataSource() {}

    /**
     * The listener is ignored, so no transfers are reported, while ExoPlayer tells each added
     * listener about them.
     */
    @Override
    public void addTransferListener(TransferListener transferListener) {}

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
        file.seek(dataSpec.position);
        bytesRemaining = dataSpec.length == -1 ? file.length() - dataSpec.position : dataSpec.length;
        if (bytesRemaining < 0) throw new EOFException();
        return bytesRemaining;
    }

    /** Same as {@link #open(DataSpec)}. */
    public long b(DataSpec dataSpec) throws IOException { return open(dataSpec); }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (bytesRemaining == 0) return -1;
        int read = file.read(buffer, offset, (int) Math.min(bytesRemaining, length));
        if (read > 0) bytesRemaining -= read;
        return read;
    }

    @Override
    public Uri getUri() { return uri; }

    @Override
    public void close() throws IOException {
        uri = null;
        if (file != null) {
            file.close();
            file = null;
        }
    }
}

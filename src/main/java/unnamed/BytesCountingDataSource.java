/*
 * Wraps another ExoPlayer DataSource and forwards every call to it. Along the way it adds up the
 * bytes returned by read and records the URI and response headers from the most recent open. The
 * byte total spans any number of opens and only goes back to zero through resetBytesRead.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BytesCountingDataSource implements DataSource
{
    private final DataSource upstream;
    /**
     * Grows across opens and closes. For example, reads returning 100, 50 and then -1 leave 150
     * here until resetBytesRead is called.
     */
    private long bytesRead;
    private Uri lastUri;
    private Map<String, List<String>> lastResponseHeaders;
    
    public BytesCountingDataSource(final DataSource upstream) {
        this.upstream = Preconditions4.checkNotNull(upstream);
        this.lastUri = Uri.EMPTY;
        this.lastResponseHeaders = Collections.emptyMap();
    }
    
    @Override
    public long open(final DataSpec dataSpec) throws IOException {
        // Records the requested URI and clears the headers before opening, so that if
        // upstream.open throws, the getters report this request rather than the previous one.
        this.lastUri = dataSpec.uri;
        this.lastResponseHeaders = Collections.emptyMap();
        final long length = this.upstream.open(dataSpec);
        // After a successful open, this is replaced by the URI the upstream reports, which must
        // not be null, together with its headers.
        this.lastUri = Preconditions4.checkNotNull(this.getUri());
        this.lastResponseHeaders = this.getResponseHeaders();
        return length;
    }
    
    @Override
    public void close() throws IOException {
        this.upstream.close();
    }
    
    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
    
    @Override
    public void addTransferListener(final TransferListener transferListener) {
        Preconditions4.checkNotNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }
    
    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }
    
    public long getBytesRead() {
        return this.bytesRead;
    }
    
    public Uri getLastUri() {
        return this.lastUri;
    }
    
    public Map<String, List<String>> getLastResponseHeaders() {
        return this.lastResponseHeaders;
    }
    
    public void resetBytesRead() {
        this.bytesRead = 0L;
    }
    
    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int read = this.upstream.read(buffer, offset, length);
        // A result of -1 means the end of input and is left out of the count.
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }
}

/*
 * BufferedOutputStream that can be pointed at a new underlying stream after close, which lets one
 * instance be reused.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream
{
    private boolean closed;
    
    public ReusableBufferedOutputStream(final OutputStream outputStream) {
        super(outputStream);
    }
    
    public ReusableBufferedOutputStream(final OutputStream outputStream, final int n) {
        super(outputStream, n);
    }
    
    @Override
    public void close() throws IOException {
        // Marked closed first, so reset is allowed even when flushing or closing fails.
        this.closed = true;
        Throwable error;
        try {
            this.flush();
            error = null;
        }
        catch (Throwable t) {
            error = t;
        }
        // The underlying stream is closed even when the flush failed. If both steps fail, the
        // flush error is the one kept.
        try {
            this.out.close();
        }
        catch (Throwable t) {
            if (error == null) {
                error = t;
            }
        }
        if (error != null) {
            // sneakyThrow rethrows the error unchanged, including checked throwables that close
            // does not declare.
            Util.sneakyThrow(error);
        }
    }
    
    /**
     * Expects the stream to have been closed. Resetting count to 0 discards any bytes still
     * buffered before the new stream is attached.
     */
    public void reset(final OutputStream out) {
        Preconditions4.checkState(this.closed);
        super.out = out;
        this.count = 0;
        this.closed = false;
    }
}

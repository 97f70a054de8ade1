package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Input and output stream utility methods.
 */
public final class StreamUtils {

    /**
     * Copies all bytes from the input stream to the output stream.
     *
     * @param in Origin.
     * @param out Destination.
     * @return The number of bytes copied.
     * @throws IOException Thrown if something went wrong.
     */
    public static long copy(final InputStream in, final OutputStream out) throws IOException {
        tss.g(in);
        tss.g(out);
        // Only the r bytes returned by each read are written, so a partial final read is handled.
        byte[] buf = new byte[4096];
        long total = 0;
        while(true) {
            // With a non-empty buffer, read returns at least one byte or -1, so only -1 ends the
            // loop.
            int r = in.read(buf);
            if (r == -1) {
                break;
            }
            out.write(buf, 0, r);
            // Counted as long, so totals above the int range still count right.
            total += r;
        }
        // Neither stream is closed; the caller owns both.
        return total;
    }

    /**
     * Attempts to read {@code len} bytes from the stream into the
     * given array starting at {@code off}. Returns the number of bytes read; if
     * less than {@code len} bytes are returned then EOF was reached
     * while reading.
     */
    public static int readFully(InputStream in, byte[] b, int off,
            int len) throws IOException {
        tss.g(in);
        tss.g(b);
        // Bad offsets or array bounds are left to in.read, which throws for them.
        if (len < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        int total = 0;
        // A single read may return fewer bytes; for len 10, reads of 6 and then 4 finish the loop.
        while (total < len) {
            int result = in.read(b, off + total, len - total);
            if (result == -1) {
                break;
            }
            total += result;
        }
        // len 0 returns 0 without reading.
        return total;
    }

}

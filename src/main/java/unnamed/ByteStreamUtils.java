package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Utility functions for reading {@link InputStream}s.
 */
public final class ByteStreamUtils {

    private static final OutputStream NULL_SINK = new SinkOutputStream();

    /**
     * Wraps the supplied {@code InputStream} in a {@link LimitedInputStream} of {@code limit} bytes.
     */
    public static InputStream limitedStream(InputStream stream, long limit) {
        return new LimitedInputStream(stream, limit);
    }

    /** Initial capacity of the chunk queue. */
    private static final int TO_BYTE_ARRAY_DEQUE_SIZE = 20;

    /** Size of the first chunk; each following chunk is twice as large. */
    private static final int DEFAULT_TO_BYTE_ARRAY_CAPACITY = 8192;

    /**
     * Reads all bytes from an input stream into a byte array. The caller is responsible for closing
     * the input stream.
     *
     * @param input the input stream to read from
     * @return a byte array containing all the bytes from the stream
     * @throws IOException if an I/O error occurs
     */
    public static byte[] readAllBytes(InputStream input) throws IOException {
        Queue<byte[]> bufs = new ArrayDeque<byte[]>(TO_BYTE_ARRAY_DEQUE_SIZE);
        int initialBufSize = DEFAULT_TO_BYTE_ARRAY_CAPACITY;
        int totalLen = 0;
        // 2147483639 is the largest array length that is read.
        while (totalLen < 2147483639) {
            int bufSize = Math.min(initialBufSize, 2147483639 - totalLen);
            byte[] buf = new byte[bufSize];
            bufs.add(buf);
            int off = 0;
            // A read of zero bytes just loops again. Only -1 ends the stream.
            while (off < bufSize) {
                int read = input.read(buf, off, bufSize - off);
                if (read == -1) {
                    return joinChunks(bufs, totalLen);
                }
                off += read;
                totalLen += read;
            }
            // Double the next chunk size, saturating at the int range.
            long doubled = (long) initialBufSize + initialBufSize;
            if (doubled > Integer.MAX_VALUE) {
                initialBufSize = Integer.MAX_VALUE;
            } else if (doubled < Integer.MIN_VALUE) {
                initialBufSize = Integer.MIN_VALUE;
            } else {
                initialBufSize = (int) doubled;
            }
        }
        // At the size cap, one more byte read checks whether input remains, and any remaining
        // input throws.
        if (input.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(bufs, 2147483639);
    }

    /** Returns the concatenation of the given byte arrays with the given size. */
    private static byte[] joinChunks(Queue<byte[]> chunks, int totalLength) {
        // The last chunk may be only partly filled, so at most remainingBytes are copied from it.
        // A total length of zero returns an empty array without taking any chunk.
        byte[] resultArray = new byte[totalLength];
        int len;
        for (int remainingBytes = totalLength; remainingBytes > 0; remainingBytes -= len) {
            byte[] chunk = chunks.remove();
            len = Math.min(remainingBytes, chunk.length);
            System.arraycopy(chunk, 0 /*srcPos*/, resultArray, totalLength - remainingBytes /*destPos*/, len);
        }
        return resultArray;
    }
}

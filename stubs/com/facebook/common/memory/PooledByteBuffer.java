// Stand-in for Fresco's PooledByteBuffer (served only as an AAR): a byte buffer taken from a pool.
package com.facebook.common.memory;

import java.io.Closeable;
import java.nio.ByteBuffer;

public interface PooledByteBuffer extends Closeable {
    int size();

    /** Reads one byte at the offset. */
    byte read(int offset);

    /** Copies bytes from the offset into buffer; returns how many. */
    int read(int offset, byte[] buffer, int bufferOffset, int length);

    /** The native pointer of the memory, where there is one. */
    long getNativePtr();

    /** The memory as a ByteBuffer, or null. */
    ByteBuffer getByteBuffer();

    boolean isClosed();

    @Override
    void close();

    /** Thrown on use of a buffer that is closed. */
    class ClosedException extends RuntimeException {
        public ClosedException() {
            super("Invalid bytebuf. Already closed");
        }
    }
}

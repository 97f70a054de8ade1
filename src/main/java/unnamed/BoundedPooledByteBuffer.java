/*
 * Exposes the first length bytes of the object held by a uq5 reference, and every method is
 * synchronized on this buffer. The constructor checks size against that object's getSize() and
 * keeps a clone of the passed reference. Reads first check that the buffer is not closed and that
 * offsets fall within length, then forward to the held object. close hands the clone to uq5.i.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBuffer;

import java.nio.ByteBuffer;

public class BoundedPooledByteBuffer
implements PooledByteBuffer {
    private final int length;
    uq5<bao> reference;

    public BoundedPooledByteBuffer(uq5<bao> sharedReference, int size) {
        tss.g(sharedReference);
        // size must lie in 0..getSize(): with a getSize() of 100, sizes 0 and 100 pass and 101
        // fails.
        boolean inRange = size >= 0 && size <= sharedReference.k().getSize();
        tss.b(inRange);
        this.reference = sharedReference.clone();
        this.length = size;
    }

    @Override
    public synchronized byte read(int offset) {
        this.ensureNotClosed();
        boolean inRange = offset >= 0;
        tss.b(inRange);
        inRange = offset < this.length;
        tss.b(inRange);
        return this.reference.k().A(offset);
    }

    @Override
    public synchronized long getNativePtr() throws UnsupportedOperationException {
        this.ensureNotClosed();
        return this.reference.k().G();
    }

    synchronized void ensureNotClosed() {
        if (!this.isClosed()) {
            return;
        }
        throw new PooledByteBuffer.ClosedException();
    }

    @Override
    public synchronized void close() {
        uq5.i(this.reference);
        // Clearing the field drops this buffer's link to the reference it has just handed to
        // uq5.i.
        this.reference = null;
    }

    @Override
    public synchronized boolean isClosed() {
        if (!uq5.r(this.reference)) return true;
        return false;
    }

    @Override
    public synchronized int size() {
        this.ensureNotClosed();
        return this.length;
    }

    @Override
    public synchronized int read(int offset, byte[] buffer, int bufferOffset, int count) {
        this.ensureNotClosed();
        // Only the end of the span is compared with length: with length 10, offset 8 and count 2
        // pass, while count 3 fails.
        boolean inRange = offset + count <= this.length;
        tss.b(inRange);
        return this.reference.k().t(offset, buffer, bufferOffset, count);
    }

    @Override
    public synchronized ByteBuffer getByteBuffer() {
        return this.reference.k().u();
    }
}

/*
 * Holds a fixed-size byte array through a ByteBuffer view that can be reset together with its
 * inherited index state.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteArrayBuffer extends IdentityIndex {

    private final ByteBuffer buffer;

    public ByteArrayBuffer(int size) {
        this(new byte[size]);
    }

    public ByteArrayBuffer(byte[] array) {
        super(true);
        buffer = ByteBuffer.wrap(array);
    }

    @Override
    public void clear() {
        // ByteBuffer.clear resets position and limit but does not erase the bytes.
        super.clear();
        buffer.clear();
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}

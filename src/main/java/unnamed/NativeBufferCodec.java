/*
 * Compares media formats and transforms byte buffers; EMPTY_BUFFER is a shared zero-capacity
 * direct buffer in native byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface NativeBufferCodec {

    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).
            order(ByteOrder.nativeOrder());

    boolean isEquivalent(MediaFormatWrapper format1, MediaFormatWrapper format2);

    ByteBuffer transform(ByteBuffer inBuff);
}

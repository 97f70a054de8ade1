package unnamed;

/**
 * Provides functions for including integer values
 * in byte arrays in big-endian byte order.
 */
public abstract class IntByteEncoder {
    /**
     * Writes 4 bytes from offset to offset+3, most significant first. For example, 0x01020304
     * becomes 01 02 03 04. The array must have room for all 4; the caller's offset is not
     * advanced.
     */
    public static void writeIntBigEndian(int intVal, byte[] bytes, int offset) {
        bytes[offset++] = (byte) (intVal>>>24);
        bytes[offset++] = (byte) (intVal>>>16);
        bytes[offset++] = (byte) (intVal>>>8);
        bytes[offset++] = (byte) intVal;
    }
}

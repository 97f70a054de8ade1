/*
 * Bit helpers for one-byte tags that hold a field number in bits 3 to 7 and a wire type in bits 0
 * to 2, plus twelve precomputed tags. For example, packTag(6, 1) is 6 << 3 | 1 = 49,
 * getWireType(49) returns 1 and getFieldNumber(49) returns 6.
 */
package unnamed;

abstract class WireTags extends SerializationBase {

    public static final byte TAG_1_0 = packTag((byte) 1, (byte) 0);

    public static final byte TAG_1_1 = packTag((byte) 1, (byte) 1);

    public static final byte TAG_6_0 = packTag((byte) 6, (byte) 0);

    public static final byte TAG_6_1 = packTag((byte) 6, (byte) 1);

    public static final byte TAG_4_0 = packTag((byte) 4, (byte) 0);

    public static final byte TAG_4_1 = packTag((byte) 4, (byte) 1);

    public static final byte TAG_5_0 = packTag((byte) 5, (byte) 0);

    public static final byte TAG_5_1 = packTag((byte) 5, (byte) 1);

    public static final byte TAG_7_0 = packTag((byte) 7, (byte) 0);

    public static final byte TAG_13_1 = packTag((byte) 13, (byte) 1);

    public static final byte TAG_14_0 = packTag((byte) 14, (byte) 0);

    public static final byte TAG_11_0 = packTag((byte) 11, (byte) 0);

    public static byte getWireType(byte tag) {
        return (byte) (tag & 7);
    }

    public static byte getFieldNumber(byte tag) {
        // Masking with 0xf8 undoes sign extension, so field numbers 16 to 31, which are stored as
        // negative bytes, still read back correctly; for example, packTag(16, 0) is -128 and this
        // returns 16.
        return (byte) ((tag & 0xf8) >> 3);
    }

    public static boolean testFlag(byte tag, byte flag) {
        return (tag & flag) != 0;
    }

    public static byte packTag(byte fieldNumber, byte wiretype) {
        return (byte) ((fieldNumber << 3) | wiretype);
    }

    public static byte clearFlags(byte tag, byte mask) {
        return (byte) (tag & (~mask));
    }

    public static byte setFlags(byte tag, byte mask) {
        return (byte) (tag | mask);
    }

    public static byte replaceFieldNumber(byte tag, byte fieldNumber) {
        // Keeps the low three bits and replaces the field number; for example,
        // replaceFieldNumber(49, 4) gives 1 | 32 = 33.
        return (byte) ((tag & ~0xf8) | (fieldNumber << 3));
    }

}

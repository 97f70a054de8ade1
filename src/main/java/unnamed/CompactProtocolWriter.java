/*
 * Serializes values into a growable ByteBuffer in a compact tagged format. A value normally starts
 * with a WireTags tag byte that packs a type with a width code, followed by the smallest payload
 * that holds it, and zero, empty or null values are often a tag alone. Text is encoded to UTF-8 by
 * hand after a tag carrying its UTF-16 length, and that tag is patched afterwards through
 * replaceByteAt depending on whether the text was pure ASCII. Write methods return this for
 * chaining.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CompactProtocolWriter extends ObjectOutput2<CompactProtocolWriter> {
    /**
     * Source of the initial buffer; also returned as the IdentityIndex from getIdentityIndex.
     */
    private final ByteArrayBuffer allocator;
    /**
     * Replaced by a larger wrapped array when ensureCapacity grows, after which it is no longer
     * the allocator's buffer; its position is the number of bytes written.
     */
    private ByteBuffer byteBuffer;

    /**
     * Starts with a 1024-byte buffer.
     */
    public CompactProtocolWriter() {
        this(1024);
    }

    public CompactProtocolWriter(int size) {
        this(new ByteArrayBuffer(size));
    }

    public CompactProtocolWriter(ByteArrayBuffer allocator) {
        this.allocator = allocator;
        this.byteBuffer = allocator.getBuffer();
    }

    /**
     * Tests bit 10 (mask 1024); for a surrogate unit it is set in the 0xDC00–0xDFFF range.
     */
    private static boolean hasBit10(int value) {
        return (value & 1024) != 0;
    }

    private static Byte markStringFlag(Byte tag) {
        return WireTags.setFlags(tag, (byte) 4);
    }

    private static Byte markFieldFlag(Byte tag) {
        return WireTags.setFlags(tag, (byte) 4);
    }

    private static Byte replaceFieldNumberTag(Byte tag) {
        return WireTags.replaceFieldNumber(tag, (byte) 8);
    }

    /**
     * Uses absolute get and put, so the write position is unchanged; this is how tags that were
     * already written get patched.
     */
    private void replaceByteAt(int index, Transformer2<Byte, Byte> transformer) {
        this.byteBuffer.put(index, transformer.apply(this.byteBuffer.get(index)));
    }

    private void writeTag(byte value) {
        this.ensureCapacity(1);
        this.byteBuffer.put(value);
    }

    /**
     * Picks the narrowest width by unsigned range. 0 is a tag with code 1 and no payload, values
     * below 256 add one byte under code 2, values below 65536 add two bytes under code 3, and the
     * rest, including all negatives, add four bytes under code 4. For example, 300 fails the 8-bit
     * mask (300 & -256 = 256) but passes the 16-bit one, so it becomes a code 3 tag plus a short.
     */
    private void writeVarInt(byte type, int value) {
        if (value == 0) {
            this.writeTag(WireTags.packTag(type, (byte) 1));
        } else if ((value & -256) == 0) {
            this.writeTag(WireTags.packTag(type, (byte) 2));
            this.ensureCapacity(1);
            this.byteBuffer.put((byte) value);
        } else if ((value & -65536) == 0) {
            this.writeTag(WireTags.packTag(type, (byte) 3));
            this.ensureCapacity(2);
            this.byteBuffer.putShort((short) value);
        } else {
            this.writeTag(WireTags.packTag(type, (byte) 4));
            this.ensureCapacity(4);
            this.byteBuffer.putInt(value);
        }

    }

    /**
     * Values with the upper 32 bits clear reuse the int encoding, so small longs cost the same as
     * ints. Anything else, including every negative long and 5000000000, takes a code 5 tag and
     * eight bytes.
     */
    private void writeVarLong(byte type, long value) {
        if ((-4294967296L & value) == 0L) {
            this.writeVarInt(type, (int) value);
        } else {
            this.writeTag(WireTags.packTag(type, (byte) 5));
            this.ensureCapacity(8);
            this.byteBuffer.putLong(value);
        }

    }

    /**
     * Returns true only if every char was below 128. Chars below 0x800 take two bytes, a surrogate
     * pair takes four and other chars take three; for example, 233 becomes 0xC3 0xA9, from 233 >>
     * 6 | 192 and 233 & 63 | 128.
     */
    private boolean writeUtf8(String str) {
        int size = str.length();
        boolean isAscii = true;

        for (int i = 0; i < size; ++i) {
            char c = str.charAt(i);
            if (c < 128) {
                this.ensureCapacity(1);
                this.byteBuffer.put((byte) c);
            } else {
                isAscii = false;
                if (c < 2048) {
                    this.ensureCapacity(2);
                    this.byteBuffer.put((byte) (c >> 6 | 192));
                    this.byteBuffer.put((byte) (c & 63 | 128));
                } else if (isSurrogate(c)) {
                    // At the end of the string nextChar is 0, which fails isSurrogate, so a
                    // trailing unpaired unit gets the fallback byte.
                    char nextChar = i + 1 != size ? str.charAt(i + 1) : 0;
                    // A pair is encoded only when this unit has bit 10 clear and the next unit is
                    // a surrogate with bit 10 set; any other surrogate becomes the single byte 63.
                    if (isLowSurrogate(c) && isSurrogate(nextChar) && hasBit10(nextChar)) {
                        this.ensureCapacity(4);
                        int codePoint = combineSurrogates(c, nextChar);
                        this.byteBuffer.put((byte) (codePoint >> 18 | 240));
                        this.byteBuffer.put((byte) (codePoint >> 12 & 63 | 128));
                        this.byteBuffer.put((byte) (codePoint >> 6 & 63 | 128));
                        this.byteBuffer.put((byte) (codePoint & 63 | 128));
                        // Skips the second unit, already consumed into the code point.
                        ++i;
                    } else {
                        this.ensureCapacity(1);
                        this.byteBuffer.put((byte) 63);
                    }
                } else {
                    this.ensureCapacity(3);
                    this.byteBuffer.put((byte) (c >> 12 | 224));
                    this.byteBuffer.put((byte) (63 & c >> 6 | 128));
                    this.byteBuffer.put((byte) (c & 63 | 128));
                }
            }
        }

        return isAscii;
    }

    /**
     * Doubles the capacity, copying only the bytes before the position, and recurses until count
     * bytes fit; at capacity 1024 and position 1020, a request for 8 grows the buffer to 2048.
     */
    private void ensureCapacity(int count) {
        if (this.byteBuffer.remaining() < count) {
            int offset = this.byteBuffer.position();
            byte[] arr = this.byteBuffer.array();
            byte[] newArr = new byte[this.byteBuffer.capacity() * 2];
            System.arraycopy(arr, 0, newArr, 0, offset);
            this.byteBuffer = ByteBuffer.wrap(newArr);
            this.byteBuffer.position(offset);
            this.ensureCapacity(count);
        }

    }

    /**
     * The constant equals (0xD800 << 10) + 0xDC00 - 0x10000; for 0xD83D and 0xDE00 the result is
     * 0x1F600.
     */
    private static int combineSurrogates(int highSurrogate, int lowSurrogate) {
        return (highSurrogate << 10) + lowSurrogate + -56613888;
    }

    /**
     * True for 0xD800–0xDFFF, where clearing the low 11 bits leaves 0xD800.
     */
    private static boolean isSurrogate(int c) {
        return (c & -2048) == 55296;
    }

    /**
     * True when bit 10 is clear, which within the surrogate range means 0xD800–0xDBFF.
     */
    private static boolean isLowSurrogate(int c) {
        return (c & 1024) == 0;
    }

    /**
     * Reads the field number of the tag byte at index; an index at or past the write position
     * reports 12.
     */
    public byte typeAt(int index) {
        return index < this.byteBuffer.position() ? WireTags.getFieldNumber(this.byteBuffer.get(index)) : 12;
    }

    public CompactProtocolWriter writeBool(boolean value) {
        if (value) {
            this.writeTag(WireTags.TAG_6_1);
        } else {
            this.writeTag(WireTags.TAG_6_0);
        }

        return this;
    }

    /**
     * Zero is a tag alone; any other byte follows its tag.
     */
    public CompactProtocolWriter writeByteValue(byte value) {
        if (value == 0) {
            this.writeTag(WireTags.TAG_1_1);
        } else {
            this.writeTag(WireTags.TAG_1_0);
            this.ensureCapacity(1);
            this.byteBuffer.put(value);
        }

        return this;
    }

    /**
     * An empty array is a tag alone; otherwise the length goes through writeVarInt with type 14
     * and the raw bytes follow.
     */
    public CompactProtocolWriter writeBytes(byte[] data) {
        if (data == null) {
            this.writeNull();
        } else if (data.length == 0) {
            this.writeTag(WireTags.TAG_14_0);
        } else {
            this.writeVarInt((byte) 14, data.length);
            this.ensureCapacity(data.length);
            this.byteBuffer.put(data);
        }

        return this;
    }

    /**
     * Null or empty text writes nothing, and text of 65536 chars or more is rejected, so the
     * length tag carries at most two payload bytes. The tag position is saved first so that an
     * all-ASCII result can have that tag marked through setFlags with 4.
     */
    public CompactProtocolWriter writeDebugString(String value) {
        if (!StringUtilsKt.isNullOrEmpty(value)) {
            int size = value.length();
            if (size >= 65536) {
                throw new IllegalArgumentException("Debug string is too long");
            } else {
                int position = this.byteBuffer.position();
                this.writeVarInt((byte) 15, size);
                if (this.writeUtf8(value)) {
                    this.replaceByteAt(position, (b) -> {
                        return markStringFlag(b);
                    });
                }
                return this;
            }

        } else {
            return this;
        }
    }

    /**
     * Only values that compare equal to 0.0, including -0.0, take the tag-only form; NaN and every
     * other value add eight bytes.
     */
    public CompactProtocolWriter writeDouble(double value) {
        if (value == 0.0D) {
            this.writeTag(WireTags.TAG_5_1);
        } else {
            this.writeTag(WireTags.TAG_5_0);
            this.ensureCapacity(8);
            this.byteBuffer.putDouble(value);
        }

        return this;
    }

    public CompactProtocolWriter writeFloat(float value) {
        if (value == 0.0F) {
            this.writeTag(WireTags.TAG_4_1);
        } else {
            this.writeTag(WireTags.TAG_4_0);
            this.ensureCapacity(4);
            this.byteBuffer.putFloat(value);
        }

        return this;
    }

    public CompactProtocolWriter writeI32(int value) {
        this.writeVarInt((byte) 2, value);
        return this;
    }

    public CompactProtocolWriter writeI64(long value) {
        this.writeVarLong((byte) 3, value);
        return this;
    }

    public CompactProtocolWriter writeNull() {
        this.writeTag(WireTags.TAG_7_0);
        return this;
    }

    public CompactProtocolWriter writeEnd() {
        this.writeTag(WireTags.TAG_11_0);
        return this;
    }

    /**
     * Expects position to be the index of a tag already written, below size(). That byte is marked
     * through setFlags with 4, and then the position itself is appended as a type 16 integer.
     */
    public CompactProtocolWriter writeFieldId(int position) {
        this.replaceByteAt(position, (b) -> {
            return markFieldFlag(b);
        });
        this.writeVarInt((byte) 16, position);
        return this;
    }

    /**
     * Accepts 0 to 65535, so the version fits in at most two payload bytes.
     */
    public CompactProtocolWriter writeVersion(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("The version number is negative: " + value + '.');
        } else if (value >= 65536) {
            throw new IllegalArgumentException("The version number is too large: " + value + '.');
        } else {
            this.writeVarInt((byte) 9, value);
            return this;
        }
    }

    /**
     * Otherwise the tag holds value.length() in UTF-16 chars, not in encoded bytes. It is patched
     * through replaceFieldNumber with 8 when any char was non-ASCII, the opposite case from
     * writeDebugString.
     */
    public CompactProtocolWriter writeString(String value) {
        if (value == null) {
            this.writeNull();
        } else if (value.isEmpty()) {
            this.writeTag(WireTags.TAG_13_1);
        } else {
            int size = value.length();
            int position = this.byteBuffer.position();
            this.writeVarInt((byte) 13, size);
            if (!this.writeUtf8(value)) {
                this.replaceByteAt(position, (b) -> {
                    return replaceFieldNumberTag(b);
                });
            }
        }

        return this;
    }

    public int size() {
        return this.byteBuffer.position();
    }

    public boolean isCompact() {
        return true;
    }

    public IdentityIndex getIdentityIndex() {
        return this.allocator;
    }

    /**
     * Copies the bytes written so far. rewind moves the position to 0, so afterwards size()
     * reports 0 and further writes start again at the front.
     */
    public byte[] toByteArray() {
        byte[] byteArr = new byte[this.byteBuffer.position()];
        this.byteBuffer.rewind();
        this.byteBuffer.get(byteArr);
        return byteArr;
    }
}

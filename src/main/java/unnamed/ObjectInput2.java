/*
 * Decodes a byte array into typed values one at a time from a single cursor, so callers must read
 * values in the order they were written. Each read method takes one tag through next or expect and
 * checks its type against the one it wants. It then pulls the payload through readVar and
 * readWidth for numbers and lengths, through bytes for fixed-size data, or through decodeUtf8 for
 * text. peekFieldType and readNull let a caller look at the next tag before committing to a read,
 * and skip passes over a value of any type. Error messages give the offset of the offending tag or
 * of the point where data ran out.
 */
package unnamed;

import com.twitter.util.serialization.util.OptionalFieldException;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads back, value by value, what a {@link CompactProtocolWriter} wrote (the reader that
 * serializers are handed, also under the name {@link Input}). Each value starts with
 * a tag byte (WireTags): the value's type in the high bits and its width code in the low three
 * (1 zero, 2 one byte, 3 two bytes, 4 four bytes, 5 eight bytes). A read of the wrong type
 * throws IOException.
 */
public class ObjectInput2 {
    /**
     * Type numbers as WireTags.getFieldNumber extracts them from a tag; every read compares
     * against these, so they must agree with what the writer puts in the tag.
     */
    private static final int TYPE_BYTE = 1;
    private static final int TYPE_INT = 2;
    private static final int TYPE_LONG = 3;
    private static final int TYPE_FLOAT = 4;
    private static final int TYPE_DOUBLE = 5;
    private static final int TYPE_BOOL = 6;
    private static final int TYPE_NULL = 7;
    private static final int TYPE_UTF8_STRING = 8;
    private static final int TYPE_VERSION = 9;
    private static final int TYPE_END = 11;
    private static final int TYPE_STRING = 13;
    private static final int TYPE_BYTES = 14;
    private static final int TYPE_DEBUG = 15;

    /**
     * Wraps the caller's array without copying it; its position is the one read cursor that every
     * method advances.
     */
    private final ByteBuffer buffer;

    public ObjectInput2(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    /**
     * Offset of the next unread byte in the array.
     */
    public int getPosition() {
        return buffer.position();
    }

    public boolean hasMore() {
        return buffer.hasRemaining();
    }

    /** The type of the next value, without reading it; TYPE_END when nothing is left. */
    public int peekFieldType() {
        // The absolute get leaves the position unchanged; at the end of data this reports
        // TYPE_END, yet readEnd there still fails in next because it needs a real end tag byte.
        return buffer.hasRemaining() ? WireTags.getFieldNumber(buffer.get(buffer.position())) : TYPE_END;
    }

    /** Whether the next value is the mark of an absent value (which is then read). */
    public boolean readNull() throws IOException {
        // Only a null tag is consumed; any other tag stays in place for the read that follows.
        if (peekFieldType() == TYPE_NULL) {
            next();
            return true;
        }
        return false;
    }

    public boolean readBoolean() throws IOException {
        final byte tag = next();
        // The whole tag carries the value, so no payload follows; any other tag, including a
        // bool-typed tag with another width, is a mismatch.
        if (tag == WireTags.TAG_6_1) {
            return true;
        } else if (tag == WireTags.TAG_6_0) {
            return false;
        }
        throw mismatch(tag, TYPE_BOOL);
    }

    public byte readByte() throws IOException {
        final byte tag = next();
        // TAG_1_1 yields 0 and reads nothing more, while TAG_1_0 is followed by one raw byte.
        if (tag == WireTags.TAG_1_1) {
            return 0;
        } else if (tag == WireTags.TAG_1_0) {
            return bytes(1).get();
        }
        throw mismatch(tag, TYPE_BYTE);
    }

    public int readInt() throws IOException {
        // The payload is read in the tag's width and then narrowed, so an eight-byte payload keeps
        // only its low 32 bits.
        return (int) readVar(expect(TYPE_INT));
    }

    public long readLong() throws IOException {
        return readVar(expect(TYPE_LONG));
    }

    public float readFloat() throws IOException {
        final byte tag = next();
        // TAG_4_1 yields 0 with no payload, and TAG_4_0 is followed by four big-endian bytes,
        // ByteBuffer's default order.
        if (tag == WireTags.TAG_4_1) {
            return 0f;
        } else if (tag == WireTags.TAG_4_0) {
            return bytes(4).getFloat();
        }
        throw mismatch(tag, TYPE_FLOAT);
    }

    public double readDouble() throws IOException {
        final byte tag = next();
        if (tag == WireTags.TAG_5_1) {
            return 0d;
        } else if (tag == WireTags.TAG_5_0) {
            return bytes(8).getDouble();
        }
        throw mismatch(tag, TYPE_DOUBLE);
    }

    /** A string, or null where null was written. */
    public String readString() throws IOException {
        final byte tag = next();
        // Null is recognised by type alone, whatever its width; TAG_13_1 is tested before the type
        // checks so that no length is read for it.
        final int type = WireTags.getFieldNumber(tag);
        if (type == TYPE_NULL) {
            return null;
        } else if (tag == WireTags.TAG_13_1) {
            return "";
        } else if (type == TYPE_STRING) {
            // For type 13 the length counts one-byte ASCII chars; for type 8 it counts UTF-16
            // chars decoded from a varying number of bytes.
            return decodeUtf8((int) readVar(tag), true);
        } else if (type == TYPE_UTF8_STRING) {
            return decodeUtf8((int) readVar(tag), false);
        }
        throw mismatch(tag, TYPE_STRING);
    }

    public String readNullableString() throws IOException {
        return readString();
    }

    public String readOptionalString() throws IOException {
        return readString();
    }

    /** A string that must not be null. */
    public String readNotNullString() throws IOException {
        final String value = readString();
        if (value == null) {
            // position - 1 is the offset of the null tag that readString has just consumed.
            throw new IOException("Expected a string, found null at " + (buffer.position() - 1));
        }
        return value;
    }

    public String readNonNullString() throws IOException {
        return readNotNullString();
    }

    public String readRequiredString() throws IOException {
        return readNotNullString();
    }

    /** A byte array, or null where null was written. */
    public byte[] readBytes() throws IOException {
        final byte tag = next();
        final int type = WireTags.getFieldNumber(tag);
        if (type == TYPE_NULL) {
            return null;
        } else if (tag == WireTags.TAG_14_0) {
            return new byte[0];
        } else if (type == TYPE_BYTES) {
            // The length comes in the tag's width, and the array is allocated before bytes checks
            // that enough data remains.
            final byte[] data = new byte[(int) readVar(tag)];
            bytes(data.length).get(data);
            return data;
        }
        throw mismatch(tag, TYPE_BYTES);
    }

    public int readVersion() throws IOException {
        return (int) readVar(expect(TYPE_VERSION));
    }

    public void readEnd() throws IOException {
        expect(TYPE_END);
    }

    /** Skips the next value, whatever its type. */
    public void skip() throws IOException {
        final byte tag = next();
        final int type = WireTags.getFieldNumber(tag);
        final int width = WireTags.getWireType(tag);
        switch (type) {
            case TYPE_BOOL:
            case TYPE_NULL:
            case TYPE_END:
                return;
            case TYPE_BYTE:
            case TYPE_FLOAT:
            case TYPE_DOUBLE:
                if (width == 0) {
                    bytes(type == TYPE_BYTE ? 1 : type == TYPE_FLOAT ? 4 : 8);
                }
                return;
            case TYPE_STRING:
            case TYPE_UTF8_STRING:
                // TAG_13_1 carries no length, so readVar is not reached for it.
                if (tag != WireTags.TAG_13_1) {
                    decodeUtf8((int) readVar(tag), type == TYPE_STRING);
                }
                return;
            case TYPE_DEBUG:
                // An all-ASCII debug string has the flag 4 set in its width code.
                final int debugWidth = width == 6 ? 2 : width == 7 ? 3 : width;
                // The length is read through readWidth with the adjusted width, and the chars
                // always take the multi-byte decoding path.
                decodeUtf8((int) readWidth(debugWidth, type), false);
                return;
            case TYPE_BYTES:
                if (tag != WireTags.TAG_14_0) {
                    bytes((int) readVar(tag));
                }
                return;
            default:
                // The other types, int, long, version and any unknown number, carry only a number
                // in the tag's width, which is read and dropped; an unknown width throws.
                readVar(tag);
        }
    }

    public void skipField() throws IOException {
        skip();
    }

    private byte next() throws IOException {
        if (!buffer.hasRemaining()) {
            // Running out of data at a tag throws OptionalFieldException, while running out inside
            // a payload throws a plain IOException from bytes or decodeUtf8.
            throw new OptionalFieldException("No more data at " + buffer.position());
        }
        return buffer.get();
    }

    private byte expect(int type) throws IOException {
        // The tag is consumed before the check, so after a mismatch the cursor is already past it.
        final byte tag = next();
        if (WireTags.getFieldNumber(tag) != type) {
            throw mismatch(tag, type);
        }
        return tag;
    }

    /** The payload of a value in the width that its tag gives. */
    private long readVar(byte tag) throws IOException {
        return readWidth(WireTags.getWireType(tag), WireTags.getFieldNumber(tag));
    }

    private long readWidth(int width, int type) throws IOException {
        // Width code 1 means the value is zero and no bytes follow; codes 2 and 3 are unsigned, so
        // the byte 0xFF reads as 255 and 0xFFFF as 65535.
        switch (width) {
            case 1:
                return 0;
            case 2:
                return bytes(1).get() & 0xFFL;
            case 3:
                return bytes(2).getShort() & 0xFFFFL;
            case 4:
                final int value = bytes(4).getInt();
                // The four bytes FF FF FF FF give 4294967295 for a long but -1 for every other
                // type, so negative ints fit in four bytes.
                return type == TYPE_LONG ? value & 0xFFFFFFFFL : value;
            case 5:
                return bytes(8).getLong();
            default:
                // Codes 0 and 6 or higher land here.
                throw new IOException("Unknown width " + width + " at " + (buffer.position() - 1));
        }
    }

    private ByteBuffer bytes(int count) throws IOException {
        // Only checks that count bytes remain and returns the shared buffer; the caller's relative
        // get is what advances the cursor.
        if (buffer.remaining() < count) {
            throw new IOException("Expected " + count + " more bytes at " + buffer.position());
        }
        return buffer;
    }

    /** Reads a string of the given length in chars; ASCII strings have one byte a char. */
    private String decodeUtf8(int chars, boolean ascii) throws IOException {
        if (ascii) {
            final byte[] data = new byte[chars];
            bytes(chars).get(data);
            return new String(data, StandardCharsets.US_ASCII);
        }
        // chars counts UTF-16 units of the result, so a four-byte sequence adds a surrogate pair,
        // two to sb.length().
        final StringBuilder sb = new StringBuilder(chars);
        try {
            while (sb.length() < chars) {
                // The lead byte picks the sequence length: below 0x80 one byte, below 0xE0 two,
                // below 0xF0 three, otherwise four; continuation bytes keep only their low six
                // bits.
                final int b = buffer.get() & 0xFF;
                if (b < 0x80) {
                    sb.append((char) b);
                } else if (b < 0xE0) {
                    // Example: bytes C3 A9 give ((0xC3 & 0x1F) << 6) | (0xA9 & 0x3F) = 0xC0 | 0x29
                    // = 0xE9, the char é.
                    sb.append((char) (((b & 0x1F) << 6) | (buffer.get() & 0x3F)));
                } else if (b < 0xF0) {
                    sb.append((char) (((b & 0x0F) << 12) | ((buffer.get() & 0x3F) << 6) | (buffer.get() & 0x3F)));
                } else {
                    final int codePoint = ((b & 0x07) << 18) | ((buffer.get() & 0x3F) << 12)
                            | ((buffer.get() & 0x3F) << 6) | (buffer.get() & 0x3F);
                    sb.appendCodePoint(codePoint);
                }
            }
        } catch (BufferUnderflowException e) {
            // A relative get past the end throws BufferUnderflowException, which is turned into an
            // IOException like the other short reads.
            throw new IOException("A string runs past the end of the data", e);
        }
        return sb.toString();
    }

    private IOException mismatch(byte tag, int expectedType) {
        return new IOException("Expected type " + expectedType + ", found type " + WireTags.getFieldNumber(tag)
                + " at " + (buffer.position() - 1));
    }
}

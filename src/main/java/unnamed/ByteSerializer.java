package unnamed;

import java.io.IOException;

/**
 * Turns an object into the bytes that a {@link CompactProtocolWriter} writes, through the object's
 * serializer, for a database column, a Bundle or a file, and reads it back; and marks and skips the values
 * of those bytes. A null object has no bytes, and no bytes, or bytes that don't read back (which is reported), read as null.
 */
public final class ByteSerializer {

    private ByteSerializer() {
    }

    public static <T> byte[] serialize(T value, Serializer2<? super T> serializer) {
        if (value == null) {
            return null;
        }
        CompactProtocolWriter writer = new CompactProtocolWriter();
        try {
            serializer.encode(writer, value);
        } catch (IOException e) {
            throw new IllegalStateException("Could not serialize " + value.getClass().getName(), e);
        }
        return writer.toByteArray();
    }

    public static <T> byte[] toByteArray(T value, Serializer2<? super T> serializer) {
        return serialize(value, serializer);
    }

    public static <T> byte[] encode(T value, Serializer2<? super T> serializer) {
        return serialize(value, serializer);
    }

    /** The object that the bytes hold, or null when there are none or they don't read as one. */
    public static <T> T deserialize(byte[] bytes, Serializer2<T> serializer) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return serializer.deserialize(new Input(bytes));
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public static <T> T fromByteArray(byte[] bytes, Serializer2<T> serializer) {
        return deserialize(bytes, serializer);
    }

    public static <T> T fromBytes(byte[] bytes, Serializer2<T> serializer) {
        return deserialize(bytes, serializer);
    }

    public static <T> T decode(byte[] bytes, Serializer2<T> serializer) {
        return deserialize(bytes, serializer);
    }

    /** Writes the mark of an absent value when value is null; true when it did, so nothing more is written. */
    public static boolean writeNullIndicator(Output<?> output, Object value) {
        if (value == null) {
            output.writeNull();
            return true;
        }
        return false;
    }

    /** Reads the mark of an absent value when it comes next; true when it did. */
    public static boolean readNullIndicator(Input input) throws IOException {
        return input.readNull();
    }

    /** Skips the next value, whatever its type. */
    public static void skipObject(Input input) throws IOException {
        input.skip();
    }

    public static void skip(Input input) throws IOException {
        input.skip();
    }
}

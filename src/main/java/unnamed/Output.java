package unnamed;

import java.io.IOException;

/**
 * Where a serializer writes an object, value by value, in the order its reader reads them back.
 * A concrete output (CompactProtocolWriter) gives the encoding of each primitive; the typed writes
 * that serializers call are built on those. Every write returns the output, so writes chain.
 */
public abstract class Output<S extends Output<S>> {

    public abstract S writeBool(boolean value);

    public abstract S writeByteValue(byte value);

    public abstract S writeBytes(byte[] value);

    public abstract S writeI32(int value);

    public abstract S writeI64(long value);

    public abstract S writeFloat(float value);

    public abstract S writeDouble(double value);

    /** Writes a string; null is written as such and reads back as null. */
    public abstract S writeString(String value);

    /** Marks a value that is absent. */
    public abstract S writeNull();

    /** The format version of the object that follows. */
    public abstract S writeVersion(int value);

    @SuppressWarnings("unchecked")
    protected final S self() {
        return (S) this;
    }

    public S writeBoolean(boolean value) {
        return writeBool(value);
    }

    public S writeByte(byte value) {
        return writeByteValue(value);
    }

    public S writeInt(int value) {
        return writeI32(value);
    }

    /** A boxed int: null is written as the null mark. */
    public S writeInt(Integer value) {
        return value == null ? writeNull() : writeI32(value);
    }

    public S writeLong(long value) {
        return writeI64(value);
    }

    /** A boxed long: null is written as the null mark. */
    public S writeLong(Long value) {
        return value == null ? writeNull() : writeI64(value);
    }

    public S writeNotNullString(String value) {
        return writeString(java.util.Objects.requireNonNull(value));
    }

    public S writeNullableString(String value) {
        return writeString(value);
    }

    /** Writes value through serializer, which also writes what stands for null. */
    public <T> S writeObject(T value, Serializer2<? super T> serializer) throws IOException {
        serializer.encode(this, value);
        return self();
    }

    public <T> S write(T value, Serializer2<? super T> serializer) throws IOException {
        return writeObject(value, serializer);
    }

    public <T> S writeValue(T value, Serializer2<? super T> serializer) throws IOException {
        return writeObject(value, serializer);
    }

    public <T> S writeNullable(T value, Serializer2<? super T> serializer) throws IOException {
        return writeObject(value, serializer);
    }

    public <T> S writeNullableObject(T value, Serializer2<? super T> serializer) throws IOException {
        return writeObject(value, serializer);
    }

    /** As writeObject, for a value that may not be null. */
    public <T> S writeNotNullObject(T value, Serializer2<? super T> serializer) throws IOException {
        return writeObject(java.util.Objects.requireNonNull(value), serializer);
    }
}

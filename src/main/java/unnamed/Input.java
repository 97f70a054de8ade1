package unnamed;

import java.io.IOException;

/**
 * The reader that serializers are handed: an {@link ObjectInput2} over the bytes that a
 * {@link CompactProtocolWriter} wrote. Being both, it can be passed to serializers that name
 * either type. Objects are read through their serializers, which also read what stands for null.
 */
public class Input extends ObjectInput2 {
    public Input(byte[] data) {
        super(data);
    }

    public <T> T readObject(Serializer2<T> serializer) throws IOException, ClassNotFoundException {
        return serializer.deserialize(this);
    }

    public <T> T read(Serializer2<T> serializer) throws IOException, ClassNotFoundException {
        return readObject(serializer);
    }

    public <T> T readValue(Serializer2<T> serializer) throws IOException, ClassNotFoundException {
        return readObject(serializer);
    }

    public <T> T readNullable(Serializer2<T> serializer) throws IOException, ClassNotFoundException {
        return readObject(serializer);
    }

    public <T> T readNullableObject(Serializer2<T> serializer) throws IOException, ClassNotFoundException {
        return readObject(serializer);
    }

    public <T> T readOptionalObject(Serializer2<T> serializer) throws IOException, ClassNotFoundException {
        return readObject(serializer);
    }

    /** As readObject, for a value that was written not null. */
    public <T> T readNotNullObject(Serializer2<T> serializer) throws IOException, ClassNotFoundException {
        final T value = readObject(serializer);
        if (value == null) {
            throw new IOException("Expected an object, found null at " + getPosition());
        }
        return value;
    }
}

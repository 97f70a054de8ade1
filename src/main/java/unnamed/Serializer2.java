package unnamed;

import java.io.IOException;

/**
 * Writes one kind of object to an Output, and reads it back from an Input in the same order.
 * Writers call {@link #encode}; serialize is the write step that subclasses give (ObjectSerializer2's
 * subclasses give only their fields there, which it wraps with the null mark and the version).
 */
public abstract class Serializer2<T> {

    protected abstract void serialize(Output<?> output, T value) throws IOException;

    /** Writes value whole, so that {@link #deserialize} reads it back. */
    public void encode(Output<?> output, T value) throws IOException {
        serialize(output, value);
    }

    public abstract T deserialize(Input input) throws IOException, ClassNotFoundException;

    /** As deserialize, for a value that was written not null. */
    public T deserializeNotNull(Input input) throws IOException, ClassNotFoundException {
        return input.readNotNullObject(this);
    }
}

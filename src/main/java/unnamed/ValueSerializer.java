package unnamed;

import java.io.IOException;

/**
 * A serializer that writes and reads a value through {@link #writeValue} and {@link #readValue};
 * null is not written (a boxed serializer wraps it for that).
 */
public abstract class ValueSerializer<T> extends Serializer2<T> {

    public abstract T readValue(Input input) throws IOException, ClassNotFoundException;

    public abstract void writeValue(Output<?> output, T value) throws IOException;

    @Override
    public void serialize(Output<?> output, T value) throws IOException {
        writeValue(output, value);
    }

    @Override
    public T deserialize(Input input) throws IOException, ClassNotFoundException {
        return readValue(input);
    }
}

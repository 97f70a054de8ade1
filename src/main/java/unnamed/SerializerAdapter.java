package unnamed;

import java.io.IOException;

/**
 * A {@link Serializer2} whose subclass gives the reading and writing of the value's content.
 */
public abstract class SerializerAdapter<T> extends Serializer2<T> {

    protected abstract T readValue(Input in) throws IOException, ClassNotFoundException;

    protected abstract void writeValue(Output out, T value) throws IOException;

    @Override
    protected void serialize(Output<?> output, T value) throws IOException {
        writeValue(output, value);
    }

    @Override
    public T deserialize(Input input) throws IOException, ClassNotFoundException {
        return readValue(input);
    }
}

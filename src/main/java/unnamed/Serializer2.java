package unnamed;

import java.io.IOException;

/**
 * Writes one kind of object to an Output, and reads it back from an Input in the same order.
 */
public abstract class Serializer2<T> {

    public abstract void serialize(Output<?> output, T value) throws IOException;

    public abstract T deserialize(Input input) throws IOException, ClassNotFoundException;
}

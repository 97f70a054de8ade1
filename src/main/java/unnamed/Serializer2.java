package unnamed;

import java.io.IOException;

/**
 * Writes one kind of object to an Output, in the order that its reading side reads it back.
 */
public abstract class Serializer2<T> {

    public abstract void serialize(Output<?> output, T value) throws IOException;
}

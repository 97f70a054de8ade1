/*
 * Immutable wrapper around a single string, serialized as just that string. SERIALIZER always
 * reads back a base StringWrapper, while the abstract Serializer lets a subclass rebuild its own
 * type through create.
 */
package unnamed;

import java.io.IOException;

public class StringWrapper {

    public final String value;

    public StringWrapper(final String value) {
        this.value = Preconditions2.checkNotNull(value);
    }

    public static final Serializer2<StringWrapper> SERIALIZER = new ValueSerializer();

    /** The serializer of a subclass: its value as one string, made back into the subclass by create. */
    public abstract static class Serializer<T extends StringWrapper> extends ObjectSerializer2<T> {
        protected abstract T create(String value);

        @Override
        protected T read(final Input input, final int revision) throws IOException {
            // The revision is ignored because every revision stores the same single string.
            return create(input.readString());
        }

        @Override
        protected void write(final Output output, final T object) throws IOException {
            output.writeString(object.value);
        }
    }


    private static class ValueSerializer extends ObjectSerializer2<StringWrapper> {

        @Override
        protected StringWrapper read(final Input input,
                                     final int revision) throws IOException {
            // Always creates a base StringWrapper, so a subclass written with this serializer
            // loses its type on read and needs its own Serializer subclass to keep it.
            return new StringWrapper(input.readString());
        }

        @Override
        protected void write(final Output output,
                             final StringWrapper object) throws IOException {
            output.writeString(object.value);
        }
    }
}

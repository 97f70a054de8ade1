/*
 * Holds one EditableImage with value-based equality and hash. Its serializer writes and reads that
 * image through EditableImage.SERIALIZER. Deserialization ignores the version number, so every
 * version reads the same single field.
 */
package unnamed;

import java.io.IOException;

public class ValueHolder2 implements TypeRegistry {

    public final EditableImage value;

    public ValueHolder2(EditableImage value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // instanceof accepts subclasses and returns false for null.
        if (!(o instanceof ValueHolder2)) return false;

        final ValueHolder2 that = (ValueHolder2) o;
        return ObjectUtils.areEqual(value, that.value);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(value);
    }

    static final class ValueSerializer extends ObjectSerializer2<ValueHolder2> {
        @Override
        protected ValueHolder2 deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            return new ValueHolder2(
                    input.readObject(EditableImage.SERIALIZER));
        }

        @Override
        protected void serialize(Output output, ValueHolder2 holder) throws IOException {
            output.writeObject(holder.value, EditableImage.SERIALIZER);
        }
    }
}

package unnamed;

/**
 * The input data of a subtask, typed by what it answers; no caller reads a field of it, so it
 * carries none.
 */
public class TypedInput<T> implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof TypedInput;
    }

    @Override
    public int hashCode() {
        return TypedInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer<T> extends ObjectSerializer2<TypedInput<T>> {
        @Override
        protected void serialize(Output<?> output, TypedInput<T> value) {
        }

        @Override
        protected TypedInput<T> deserialize(Input input, int version) {
            return new TypedInput<>();
        }
    }
}

package unnamed;

/**
 * The input data of a date subtask; no caller reads a field of it, so it carries none.
 */
public class DateInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof DateInput;
    }

    @Override
    public int hashCode() {
        return DateInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<DateInput> {
        @Override
        protected void serialize(Output<?> output, DateInput value) {
        }

        @Override
        protected DateInput deserialize(Input input, int version) {
            return new DateInput();
        }
    }
}

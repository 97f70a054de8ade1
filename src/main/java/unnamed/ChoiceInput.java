package unnamed;

/**
 * The input data of a choice subtask; no caller reads a field of it, so it carries none.
 */
public class ChoiceInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof ChoiceInput;
    }

    @Override
    public int hashCode() {
        return ChoiceInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<ChoiceInput> {
        @Override
        protected void serialize(Output<?> output, ChoiceInput value) {
        }

        @Override
        protected ChoiceInput deserialize(Input input, int version) {
            return new ChoiceInput();
        }
    }
}

package unnamed;

/**
 * The input data of a form subtask; no caller reads a field of it, so it carries none.
 */
public class FormInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof FormInput;
    }

    @Override
    public int hashCode() {
        return FormInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<FormInput> {
        @Override
        protected void serialize(Output<?> output, FormInput value) {
        }

        @Override
        protected FormInput deserialize(Input input, int version) {
            return new FormInput();
        }
    }
}

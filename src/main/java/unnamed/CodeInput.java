package unnamed;

/**
 * The input data of a code subtask; no caller reads a field of it, so it carries none.
 */
public class CodeInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof CodeInput;
    }

    @Override
    public int hashCode() {
        return CodeInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<CodeInput> {
        @Override
        protected void serialize(Output<?> output, CodeInput value) {
        }

        @Override
        protected CodeInput deserialize(Input input, int version) {
            return new CodeInput();
        }
    }
}

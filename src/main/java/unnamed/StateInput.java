package unnamed;

/**
 * The input data of a state subtask; no caller reads a field of it, so it carries none.
 */
public class StateInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof StateInput;
    }

    @Override
    public int hashCode() {
        return StateInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<StateInput> {
        @Override
        protected void serialize(Output<?> output, StateInput value) {
        }

        @Override
        protected StateInput deserialize(Input input, int version) {
            return new StateInput();
        }
    }
}

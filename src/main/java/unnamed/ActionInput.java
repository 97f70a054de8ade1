package unnamed;

/**
 * The input data of an action subtask: the link that was taken is all it sends, so it carries no data.
 */
public class ActionInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof ActionInput;
    }

    @Override
    public int hashCode() {
        return ActionInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<ActionInput> {
        @Override
        protected void serialize(Output<?> output, ActionInput value) {
        }

        @Override
        protected ActionInput deserialize(Input input, int version) {
            return new ActionInput();
        }
    }
}

package unnamed;

/**
 * The input data of a link subtask; no caller reads a field of it, so it carries none.
 */
public class LinkInput implements TypeRegistry {
    @Override
    public boolean equals(Object other) {
        return other instanceof LinkInput;
    }

    @Override
    public int hashCode() {
        return LinkInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<LinkInput> {
        @Override
        protected void serialize(Output<?> output, LinkInput value) {
        }

        @Override
        protected LinkInput deserialize(Input input, int version) {
            return new LinkInput();
        }
    }
}

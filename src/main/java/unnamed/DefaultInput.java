package unnamed;

/**
 * The input of a subtask that sends back only the link that was taken: it carries no data.
 */
public class DefaultInput implements TypeRegistry {
    public static final Serializer2<DefaultInput> SERIALIZER = new Serializer();

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultInput;
    }

    @Override
    public int hashCode() {
        return DefaultInput.class.hashCode();
    }

    /** Writes nothing beyond the version that ObjectSerializer2 writes. */
    static final class Serializer extends ObjectSerializer2<DefaultInput> {
        @Override
        protected void serialize(Output<?> output, DefaultInput value) {
        }

        @Override
        protected DefaultInput deserialize(Input input, int version) {
            return new DefaultInput();
        }
    }
}

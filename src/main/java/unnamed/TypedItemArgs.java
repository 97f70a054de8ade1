package unnamed;

/**
 * The properties of a typed item step (TypedItem): the onboarding record's own fields (links, texts, callbacks).
 */
public class TypedItemArgs extends SerializableRecord3 {
    public TypedItemArgs(Builder builder) {
        super(builder);
    }

    @Override
    public TypedItem findEntity(String subtaskId) {
        return new TypedItem(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<TypedItemArgs, Builder> {
        @Override
        protected TypedItemArgs createInstance() {
            return new TypedItemArgs(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<TypedItemArgs, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

/*
 * The properties record of an entity holder step. Builder creates it, Serializer hands the
 * serializer base that builder, and findEntity turns the record into an EntityHolder subtask for a
 * given subtask id.
 */
package unnamed;

/**
 * The properties of an entity holder step (EntityHolder): the onboarding record's own fields (links, texts, callbacks).
 */
public class EntityHolderProperties extends SerializableRecord3 {
    public EntityHolderProperties(Builder builder) {
        super(builder);
    }

    /**
     * Each call returns a new EntityHolder that holds this same record.
     */
    @Override
    public EntityHolder findEntity(String subtaskId) {
        return new EntityHolder(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<EntityHolderProperties, Builder> {
        @Override
        protected EntityHolderProperties createInstance() {
            return new EntityHolderProperties(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<EntityHolderProperties, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

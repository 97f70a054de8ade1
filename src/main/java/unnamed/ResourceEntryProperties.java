/*
 * Declares an onboarding step's properties record that adds no fields to SerializableRecord3, so
 * its builder and serializer only supply the concrete types. findEntity turns the record into a
 * ResourceEntry step.
 */
package unnamed;

/**
 * The properties of a resource entry step (ResourceEntry): the onboarding record's own fields (links, texts, callbacks).
 */
public class ResourceEntryProperties extends SerializableRecord3 {
    public ResourceEntryProperties(Builder builder) {
        super(builder);
    }

    @Override
    public ResourceEntry findEntity(String subtaskId) {
        // Pairs the given subtask id with this record; each call makes a new ResourceEntry.
        return new ResourceEntry(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<ResourceEntryProperties, Builder> {
        @Override
        protected ResourceEntryProperties createInstance() {
            return new ResourceEntryProperties(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<ResourceEntryProperties, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

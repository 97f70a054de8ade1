/*
 * Ties the onboarding record's builder and serializer to this class: the serializer hands out a
 * fresh Builder, the builder makes the properties, and findEntity turns them into the step under a
 * given subtask id.
 */
package unnamed;

/**
 * The properties of an item descriptor step (ItemDescriptor): the onboarding record's own fields (links, texts, callbacks).
 */
public class ItemDescriptorProperties extends SerializableRecord3 {
    public ItemDescriptorProperties(Builder builder) {
        super(builder);
    }

    @Override
    public ItemDescriptor findEntity(String subtaskId) {
        // Each call makes a new step that holds this properties object.
        return new ItemDescriptor(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<ItemDescriptorProperties, Builder> {
        @Override
        protected ItemDescriptorProperties createInstance() {
            return new ItemDescriptorProperties(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<ItemDescriptorProperties, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

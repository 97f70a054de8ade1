/*
 * Connects a service config step's properties to SerializableRecord3's generic record types.
 * Serializer makes a fresh Builder, the Builder makes the input, and findEntity pairs the input
 * with a subtask id to form a ServiceConfig.
 */
package unnamed;

/**
 * The properties of a service config step (ServiceConfig): the onboarding record's own fields (links, texts, callbacks).
 */
public class ServiceConfigInput extends SerializableRecord3 {
    public ServiceConfigInput(Builder builder) {
        super(builder);
    }

    @Override
    public ServiceConfig findEntity(String subtaskId) {
        // Each call builds a new ServiceConfig around this same input; nothing is cached between
        // calls.
        return new ServiceConfig(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<ServiceConfigInput, Builder> {
        @Override
        protected ServiceConfigInput createInstance() {
            return new ServiceConfigInput(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<ServiceConfigInput, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * The properties of the topic selector step (KeyedValue): the onboarding record's own fields (links, texts, callbacks).
 */
public class TopicSelectorArgs extends SerializableRecord3 {
    public TopicSelectorArgs(Builder builder) {
        super(builder);
    }

    @Override
    public KeyedValue findEntity(String subtaskId) {
        return new KeyedValue(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<TopicSelectorArgs, Builder> {
        @Override
        protected TopicSelectorArgs createInstance() {
            return new TopicSelectorArgs(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<TopicSelectorArgs, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

public final class TopicSelectorArgsProvider implements Provider3<TopicSelectorArgs> {

    public static TopicSelectorArgs provideTopicSelectorArgs(SerializableRecord3 serializableRecord) {
        // The arguments built from the record go through ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(TopicSelectorArgsFactory.create(serializableRecord));
    }
}

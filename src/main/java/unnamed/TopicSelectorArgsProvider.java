package unnamed;

import dagger.internal.Preconditions;

public final class TopicSelectorArgsProvider implements Provider3<TopicSelectorArgs> {

    public static TopicSelectorArgs provideTopicSelectorArgs(SerializableRecord3 serializableRecord) {
        // The arguments built from the record go through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(TopicSelectorArgsFactory.create(serializableRecord));
    }
}

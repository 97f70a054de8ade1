/*
 * Builds TopicSelectorArgs from a SerializableRecord3 via TopicSelectorArgsFactory, rejecting a
 * null result through checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider10 implements Provider3<TopicSelectorArgs> {
    public static TopicSelectorArgs provide(SerializableRecord3 serializableRecord) {
        return Preconditions.checkNotNull(TopicSelectorArgsFactory.create(serializableRecord));
    }
}

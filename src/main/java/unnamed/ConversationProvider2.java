/*
 * Maps a Conversation through ConversationMapperBindings and throws if the mapped result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Static factory. The mapper passes through Preconditions.checkNotNullFromProvides.
 */
public final class ConversationProvider2 implements Provider3<Conversation> {
	public static Conversation create(Conversation conversation) {
		return Preconditions.checkNotNullFromProvides(ConversationMapperBindings.provideMapper(conversation));
	}
}

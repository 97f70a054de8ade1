package unnamed;

/**
 * Static factory. The mapper passes through ProvisionChecks.provide.
 */
public final class ConversationProvider2 implements Provider3<Conversation> {
	public static Conversation create(Conversation conversation) {
		return ProvisionChecks.provide(ConversationMapperBindings.provideMapper(conversation));
	}
}

package unnamed;

public final class ProfileSummaryProvider implements Provider3<Transformer2<ProfileSummaryItem, TypedKey2>> {
	public ProfileSummaryProvider() {
	}

	/**
	 * The subtask is passed unchanged; the result goes through ProviderUtils3.nonNull before the
	 * cast.
	 */
	public static Transformer2<ProfileSummaryItem, TypedKey2> provide(DateSubtask subtask) {
		return (Transformer2)ProviderUtils3.nonNull(ProfileSummaryFactory.createTransformer((DateSubtask)subtask));
	}
}

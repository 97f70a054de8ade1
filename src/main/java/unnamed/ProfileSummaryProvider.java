package unnamed;

import dagger.internal.Preconditions;

public final class ProfileSummaryProvider implements Provider3<Transformer2<ProfileSummaryItem, TypedKey2>> {
	public ProfileSummaryProvider() {
	}

	/**
	 * The subtask is passed unchanged; the result goes through Preconditions.checkNotNull before the
	 * cast.
	 */
	public static Transformer2<ProfileSummaryItem, TypedKey2> provide(DateSubtask subtask) {
		return (Transformer2)Preconditions.checkNotNull(ProfileSummaryFactory.createTransformer((DateSubtask)subtask));
	}
}

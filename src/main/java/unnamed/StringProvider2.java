package unnamed;

import dagger.internal.Preconditions;

public final class StringProvider2 implements Provider3<String> {
	public StringProvider2() {
	}

	/**
	 * Resolves the string from the association and passes it through Preconditions.checkNotNull.
	 */
	public static String provide(ScribeAssociation2 association) {
		return (String)Preconditions.checkNotNull(StringProviderUtil.resolve(association));
	}
}

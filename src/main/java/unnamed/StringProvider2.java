package unnamed;

public final class StringProvider2 implements Provider3<String> {
	public StringProvider2() {
	}

	/**
	 * Resolves the string from the association and passes it through ProviderUtils3.nonNull.
	 */
	public static String provide(ScribeAssociation2 association) {
		return (String)ProviderUtils3.nonNull(StringProviderUtil.resolve(association));
	}
}

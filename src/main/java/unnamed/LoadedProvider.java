package unnamed;

public final class LoadedProvider implements Provider3<Dismissible3> {

	/**
	 * Builds through DismissibleFactory and wraps the result with ProviderUtils3.
	 */
	public static Dismissible3 provide(FilamentInitializer filamentInitializer) {
		return ProviderUtils3.wrap(DismissibleFactory.create(filamentInitializer));
	}

}

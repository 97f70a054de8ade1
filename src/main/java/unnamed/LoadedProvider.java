package unnamed;

import dagger.internal.Preconditions;

public final class LoadedProvider implements Provider3<Dismissible3> {

	/**
	 * Builds through DismissibleFactory and wraps the result with Preconditions.checkNotNull.
	 */
	public static Dismissible3 provide(FilamentInitializer filamentInitializer) {
		return Preconditions.checkNotNull(DismissibleFactory.create(filamentInitializer));
	}

}

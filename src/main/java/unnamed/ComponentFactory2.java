package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComponentFactory2 implements Factory<ItemHost> {
	/**
	 * Builds the item host from the injector through ItemHostModule, then passes it through Preconditions.checkNotNullFromProvides.
	 */
	public static ItemHost create(final DataInjector injector) {
		return Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(injector));
	}
}

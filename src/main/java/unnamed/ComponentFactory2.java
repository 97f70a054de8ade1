package unnamed;

public final class ComponentFactory2 implements qag<ItemHost> {
	/**
	 * Builds the item host from the injector through ItemHostModule, then passes it through zss.d.
	 */
	public static ItemHost create(final DataInjector injector) {
		return zss.d(ItemHostModule.provideItemHost(injector));
	}
}

package unnamed;

/**
 * Static provider that passes the module's item host through zss.d.
 */
public final class ItemHostFactory implements qag<ItemHost> {

	public static ItemHost provide(MediaHostStateManager mediaHostStateManager) {
		return zss.<ItemHost>d(ItemHostModule.itemHost(mediaHostStateManager));
	}
}

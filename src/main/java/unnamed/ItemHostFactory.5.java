package unnamed;

import dagger.internal.Preconditions;

/**
 * Static provider that passes the module's item host through Preconditions.checkNotNullFromProvides.
 */
public final class ItemHostFactory implements qag<ItemHost> {

	public static ItemHost provide(MediaHostStateManager mediaHostStateManager) {
		return Preconditions.<ItemHost>checkNotNullFromProvides(ItemHostModule.itemHost(mediaHostStateManager));
	}
}

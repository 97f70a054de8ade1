package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Static provider that passes the module's item host through Preconditions.checkNotNullFromProvides.
 */
public final class ItemHostFactory implements Factory<ItemHost> {

	public static ItemHost provide(MediaHostStateManager mediaHostStateManager) {
		return Preconditions.<ItemHost>checkNotNullFromProvides(ItemHostModule.itemHost(mediaHostStateManager));
	}
}

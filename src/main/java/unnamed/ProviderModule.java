package unnamed;

import dagger.internal.Factory;

public final class ProviderModule implements Factory<SidebarItem> {

	public static SidebarItem provideSidebarItem() {
		// Returns the binding as is, without passing it through Preconditions.checkNotNullFromProvides.
		return SidebarBindings.provideSidebarItem();
	}

}

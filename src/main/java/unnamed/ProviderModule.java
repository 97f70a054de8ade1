package unnamed;

public final class ProviderModule implements qag<SidebarItem> {

	public static SidebarItem provideSidebarItem() {
		// Returns the binding as is, without passing it through Preconditions.checkNotNullFromProvides.
		return SidebarBindings.provideSidebarItem();
	}

}

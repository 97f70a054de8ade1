package unnamed;

public final class NavMenuCallbacksProvider implements Provider3<NavMenuCallbacks> {

    public static NavMenuCallbacks provideNavMenuCallbacks() {
        // The result goes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(NavMenuCallbacksFactory.create());
    }
}

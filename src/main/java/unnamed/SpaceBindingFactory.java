package unnamed;

/**
 * The module's callbacks go through checkNotNull before they are returned.
 */
public final class SpaceBindingFactory implements Provider3<NavMenuCallbacks> {
    public static NavMenuCallbacks create(NavMenuDependencies dependencies) {
        return ProviderUtils3.checkNotNull(NavMenuModule.provideCallbacks(dependencies));
    }
}

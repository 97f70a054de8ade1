package unnamed;

/**
 * The module's result goes through checkNotNull before it is returned.
 */
public final class ViewGraphFactory implements Provider3<ComponentBinding<?, ?>> {
    public static ComponentBinding<?, ?> create(AppViewGraph.Dependencies dependencies) {
        return ProviderUtils3.checkNotNull(AppViewBindingModule.provideViewBinder(dependencies));
    }
}

package unnamed;

/**
 * The module's result goes through checkNotNull before it is returned.
 */
public final class ViewGraphFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(AppViewGraph.Dependencies dependencies) {
        return ProviderUtils3.checkNotNull(AppViewBindingModule.provideViewBinder(dependencies));
    }
}

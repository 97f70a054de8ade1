package unnamed;

public final class ComponentProvider8 implements Provider3<ViewBinder7<?,?>> {
    /**
     * Returns the factory's binder through ProviderUtils3.wrap and keeps no state.
     */
    public static ViewBinder7<?,?> create() {
        return ProviderUtils3.wrap(NavigationComponentFactory.create());
    }
}

package unnamed;

public final class ComponentProvider4 implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Creates the view binder from the builder and passes it through ProviderUtils3.wrap.
     */
    public static ViewBinder7<?, ?> provide(ComponentFactory.Builder factory) {
        return ProviderUtils3.wrap(BinderFactory.create(factory));
    }
}

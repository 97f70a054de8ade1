package unnamed;

public final class ComponentProvider12 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(ViewBinderGraph.Params params) {
        // Builds the binder via ViewBinderModule, then passes it through
        // ProviderUtils3.requireProvided.
        return ProviderUtils3.requireProvided(ViewBinderModule.provideViewBinder(params));
    }
}

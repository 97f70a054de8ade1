package unnamed;

public final class MappedProviderFactory implements qag<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide() {
        // Takes no inputs and returns the module's binder through zss.d.
        return zss.d(ViewBinderModule.provideViewBinder());
    }
}

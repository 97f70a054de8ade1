package unnamed;

public final class ThemeProvider2 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(ResourceProvider resourceProvider) {
        // The factory's binding goes through checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(ComponentFactory.provide(resourceProvider));
    }
}

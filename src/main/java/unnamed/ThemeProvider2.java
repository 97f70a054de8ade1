package unnamed;

public final class ThemeProvider2 implements Provider3<ComponentBinding<?, ?>> {
    public static ComponentBinding<?, ?> create(ResourceProvider resourceProvider) {
        // The factory's binding goes through checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(ComponentFactory.provide(resourceProvider));
    }
}

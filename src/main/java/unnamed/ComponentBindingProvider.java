package unnamed;

public final class ComponentBindingProvider implements Provider3<ComponentBinding<?, ?>> {
    public static ComponentBinding<?, ?> provideConverter(BindingModule.Params params) {
        // The factory result goes through the provides null check before it is returned.
        ComponentBinding<?, ?> binding = BindingFactories.create(params);
        return ProvidesChecks.checkNotNullFromProvides(binding);
    }

}

/*
 * Builds a view binder from BindingModule parameters with BindingFactories and returns it through
 * ProvidesChecks.checkNotNullFromProvides.
 */
package unnamed;

public final class ComponentBindingProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideConverter(BindingModule.Params params) {
        ViewBinder7<?, ?> binding = BindingFactories.create(params);
        return ProvidesChecks.checkNotNullFromProvides(binding);
    }

}

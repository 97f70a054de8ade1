/*
 * Builds a ModuleViewModel from its lifecycle, controls and data source, casting the untyped args
 * to ModuleArgs; a non-null value of another type throws ClassCastException.
 */
package unnamed;

public final class ModuleViewModelFactory
        implements Provider3<ModuleViewModel> {
    public static ModuleViewModel create(
            ViewLifecycle2 lifecycle,
            PlayerControls2 controls,
            ModuleDataSource dataSource,
            Object args) {
        return new ModuleViewModel(lifecycle, controls, dataSource, (ModuleArgs) args);
    }
}

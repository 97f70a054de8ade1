package unnamed;

public final class ViewModeFactory implements Provider3<ViewMode> {
    public static ViewMode create() {
        // The ViewModes.create result is passed through ProviderUtils3.freeze before it is
        // returned.
        return ProviderUtils3.freeze(ViewModes.create());
    }
}

package unnamed;

public final class DockStateHolderProvider implements Provider3<DockStateHolder> {

    public static DockStateHolder provide() {
        // Passes DockObjects.create() through ProviderUtils3.checkNotNull before returning it.
        return ProviderUtils3.checkNotNull(DockObjects.create());
    }
}

package unnamed;

import dagger.internal.Preconditions;

public final class DockStateHolderProvider implements Provider3<DockStateHolder> {

    public static DockStateHolder provide() {
        // Passes DockObjects.create() through Preconditions.checkNotNull before returning it.
        return Preconditions.checkNotNull(DockObjects.create());
    }
}

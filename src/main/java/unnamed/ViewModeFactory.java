package unnamed;

import dagger.internal.Preconditions;

public final class ViewModeFactory implements Provider3<ViewMode> {
    public static ViewMode create() {
        // The ViewModes.create result is passed through Preconditions.checkNotNull before it is
        // returned.
        return Preconditions.checkNotNull(ViewModes.create());
    }
}

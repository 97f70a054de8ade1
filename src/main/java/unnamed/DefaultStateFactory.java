package unnamed;

import dagger.internal.Preconditions;

public final class DefaultStateFactory implements Provider3<DefaultState> {
    /**
     * Static entry point; the default state passes through checkNotNull.
     */
    public static DefaultState provide() {
        return Preconditions.checkNotNull(DefaultStateProviders.provideDefaultState());
    }
}

package unnamed;

import dagger.internal.Preconditions;

public final class DefaultStateFactory implements qag<DefaultState> {

    public static DefaultState provide() {
        // Passes the module's default state through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DefaultStateModule.provideDefaultState());
    }
}

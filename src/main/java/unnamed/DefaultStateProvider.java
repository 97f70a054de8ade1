package unnamed;

import dagger.internal.Preconditions;

public final class DefaultStateProvider implements Provider3<DefaultState> {

    /**
     * Static. The DefaultStateModule result passes through Preconditions.checkNotNull before it
     * is returned.
     */
    public static DefaultState provide() {
        return Preconditions.checkNotNull(DefaultStateModule.provideDefaultState());
    }

}

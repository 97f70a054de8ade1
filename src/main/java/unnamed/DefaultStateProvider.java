package unnamed;

public final class DefaultStateProvider implements Provider3<DefaultState> {

    /**
     * Static. The DefaultStateModule result passes through ProviderUtils3.checkNotNull before it
     * is returned.
     */
    public static DefaultState provide() {
        return ProviderUtils3.checkNotNull(DefaultStateModule.provideDefaultState());
    }

}

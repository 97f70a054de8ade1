package unnamed;

public final class DefaultStateProvider implements Provider3<DefaultState> {
    /**
     * Returns DefaultStateModule's default state through checkProvided.
     */
    public static DefaultState provideDefaultState() {
        return ProviderUtils3.checkProvided(DefaultStateModule.provideDefaultState());
    }
}

package unnamed;

public final class DefaultStateFactory implements Provider3<DefaultState> {
    /**
     * Static entry point; the default state passes through checkNotNull.
     */
    public static DefaultState provide() {
        return ProviderUtils3.checkNotNull(DefaultStateProviders.provideDefaultState());
    }
}

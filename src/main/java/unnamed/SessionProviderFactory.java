package unnamed;

public final class SessionProviderFactory implements Provider3<DefaultState> {

    /**
     * Passes the created DefaultState through checkNotNull before returning it.
     */
    public static DefaultState provide() {
        return ProviderUtils3.checkNotNull(DefaultStateFactory.create());
    }
}

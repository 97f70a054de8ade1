package unnamed;

public final class DefaultStringProvider implements Provider3<String> {
    /**
     * Static provision of the default string from DefaultStringModule.
     */
    public static String provideString() {
        return ProviderUtils3.requireProvided(DefaultStringModule.provideString());
    }
}

package unnamed;

/**
 * Reads ContentArgs from the input and unwraps the result; provide is static and uses no instance
 * state.
 */
public final class ContentArgsProvider implements Provider3<ContentArgs> {
    public static ContentArgs provide(ContentArgsInput args) {
        return ProviderUtils3.unwrap(ContentArgsReader.read(args));
    }
}

package unnamed;

public final class DefaultProvider4 implements Provider3<ArgumentResult> {
    /**
     * Wraps whatever ArgumentResults.create() returns on each call.
     */
    public static ArgumentResult create() {
        return ProviderUtils3.wrap(ArgumentResults.create());
    }
}

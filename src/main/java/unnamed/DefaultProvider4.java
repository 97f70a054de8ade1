package unnamed;

public final class DefaultProvider4 implements Provider3<ArgumentResult> {
    /**
     * Wraps whatever ArgumentFactory.create() returns on each call.
     */
    public static ArgumentResult create() {
        return ProviderUtils3.wrap(ArgumentFactory.create());
    }
}

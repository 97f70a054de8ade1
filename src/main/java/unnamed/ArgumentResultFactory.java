package unnamed;

public final class ArgumentResultFactory implements Provider3<ArgumentResult> {

    /**
     * Provides a new ArgumentResult from ArgumentResults.create, which takes no inputs.
     */
    public static ArgumentResult provide() {
        return ProviderUtils3.requireNonNull(ArgumentResults.create());
    }
}

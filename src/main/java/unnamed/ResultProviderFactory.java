package unnamed;

public final class ResultProviderFactory implements Provider3<PrioritizedItemBinderMatcher> {
    /**
     * Returns the created matcher through requireProvided and keeps no cached instance.
     */
    public static PrioritizedItemBinderMatcher createProvider(ResultBinder.Config config) {
        return ProviderUtils3.requireProvided(ResultMatchers.create(config));
    }
}

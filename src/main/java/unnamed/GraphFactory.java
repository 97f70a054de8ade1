package unnamed;

public final class GraphFactory implements Provider3<Graph> {
    /**
     * Static entry point; the returned scope passes through checkNotNull.
     */
    public static Graph provide() {
        return ProviderUtils3.checkNotNull(TweetViewProviders2.getTweetViewModelScope());
    }
}

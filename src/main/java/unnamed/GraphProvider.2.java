package unnamed;

public final class GraphProvider implements Provider3<Graph> {
    /**
     * Passes the thread state through ProviderUtils3.requireNonNull before returning it.
     */
    public static Graph provide() {
        return ProviderUtils3.requireNonNull(ComposerRetainedAccess.getThreadState());
    }
}

package unnamed;

public final class ViewGraphProvider implements Provider3<ViewGraph> {
    /**
     * Passes the provided ViewGraph through ProviderUtils3.checkNotNull before returning it.
     */
    public static ViewGraph provideViewGraph() {
        return ProviderUtils3.checkNotNull(TweetSettingsProviders.provideViewGraph());
    }
}

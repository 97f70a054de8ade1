package unnamed;

public final class TimelineProvider4 implements Provider3<Graph> {
    /**
     * Returns TimelineModule.provideGraph() through ProviderUtils3.checkNotNull.
     */
    public static Graph provideTimeline() {
        return ProviderUtils3.checkNotNull(TimelineModule.provideGraph());
    }
}

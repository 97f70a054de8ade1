package unnamed;

public final class ScrollStateTrackerProvider implements Provider3<ScrollStateTracker> {
    /**
     * Passes the module's scroll state tracker through ProviderUtils3.checkProvided before
     * returning it.
     */
    public static ScrollStateTracker provide(ScrollView2 scrollView) {
        return ProviderUtils3.checkProvided(GuestServiceModule.provideScrollStateTracker(scrollView));
    }
}

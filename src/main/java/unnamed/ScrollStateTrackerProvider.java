package unnamed;

import dagger.internal.Preconditions;

public final class ScrollStateTrackerProvider implements Provider3<ScrollStateTracker> {
    /**
     * Passes the module's scroll state tracker through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static ScrollStateTracker provide(ScrollView2 scrollView) {
        return Preconditions.checkNotNullFromProvides(GuestServiceModule.provideScrollStateTracker(scrollView));
    }
}

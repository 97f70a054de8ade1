package unnamed;

import android.app.Activity;

public final class ActivityProvider6 implements Provider3<TimelineItem5> {

    public static TimelineItem5 provideActivity(Activity o) {
        // Provides the graph ScopedInjectors creates for o, passed through checkNotNull.
        return ProviderUtils3.checkNotNull(ScopedInjectors.createActivityGraph(o));
    }
}

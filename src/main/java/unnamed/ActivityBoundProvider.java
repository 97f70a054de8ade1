package unnamed;

import android.app.Activity;

public final class ActivityBoundProvider
        implements Provider3<ActivityLifecycleEvents> {
    /**
     * The module result goes through ProviderUtils3.requireNonNull before it is returned.
     */
    public static ActivityLifecycleEvents provideActivityBound(
            ActivityLifecycleEvents events, Activity host) {
        return ProviderUtils3.requireNonNull(ActivityLifecycleModule.forActivity(events, host));
    }
}

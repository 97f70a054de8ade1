package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityBoundProvider
        implements Provider3<ActivityLifecycleEvents> {
    /**
     * The module result goes through Preconditions.checkNotNull before it is returned.
     */
    public static ActivityLifecycleEvents provideActivityBound(
            ActivityLifecycleEvents events, Activity host) {
        return Preconditions.checkNotNull(ActivityLifecycleModule.forActivity(events, host));
    }
}

/*
 * Builds a TimelineItem5 for an Activity through ScopedInjectors.createActivityGraph and throws
 * through Preconditions.checkNotNull if that yields null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityProvider6 implements Provider3<TimelineItem5> {

    public static TimelineItem5 provideActivity(Activity o) {
        return Preconditions.checkNotNull(ScopedInjectors.createActivityGraph(o));
    }
}

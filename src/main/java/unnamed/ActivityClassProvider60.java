/*
 * Supplies an Activity class from ActivityClassProvider52, passed through
 * ProvidesPreconditions.checkNotNull before it is returned.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider60 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> getActivityClass() {
        return ProvidesPreconditions.checkNotNull(ActivityClassProvider52.provide());
    }

}

/*
 * Supplies an Activity class from ActivityRouter2.getActivityClass(), throwing through Dagger's
 * checkNotNull if that returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider46 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(ActivityRouter2.getActivityClass());
    }
}

/*
 * Supplies the Activity class from ActivityRouter2 for injection, and fails if that call returns
 * null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider54 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNullFromProvides(ActivityRouter2.getActivityClass());
    }
}

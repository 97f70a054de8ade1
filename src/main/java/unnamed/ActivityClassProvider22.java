/*
 * Supplies the activity class from ActivityRoutes, and Preconditions.checkNotNull rejects a null
 * result.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider22 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(ActivityRoutes.getActivityClass());
    }
}

/*
 * Returns the activity class reported by ActivityProvider5 and fails fast through checkNotNull if
 * that lookup yields null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassSupplier implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> get() {
        return Preconditions.checkNotNull(ActivityProvider5.getActivityClass());
    }
}

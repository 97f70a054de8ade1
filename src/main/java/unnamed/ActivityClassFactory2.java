/*
 * Supplies the activity class from ActivityClassSource; the null check throws a
 * NullPointerException if none is returned.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassFactory2 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> create() {
        return Preconditions.checkNotNull(ActivityClassSource.activityClass());
    }
}

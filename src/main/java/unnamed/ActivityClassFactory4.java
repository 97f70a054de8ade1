/*
 * Supplies the activity class from ActivityClasses through a static create method that fails at
 * once if that lookup returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassFactory4 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> create() {
        return Preconditions.checkNotNull(ActivityClasses.getActivityClass());
    }
}

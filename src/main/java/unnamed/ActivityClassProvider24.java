/*
 * Supplies the activity class from Routes, failing fast through checkNotNull with a
 * NullPointerException if it is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider24 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(Routes.getActivityClass());
    }
}

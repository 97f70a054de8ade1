/*
 * Returns the Activity class supplied by ActivityClassFactory, throwing an exception instead of
 * ever returning null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider18 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> get() {
        return Preconditions.checkNotNull(ActivityClassFactory.getActivityClass());
    }
}

/*
 * Supplies the Activity class from ActivityClassModule, throwing through Dagger's provides check
 * instead of returning null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassFactory6 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNullFromProvides(ActivityClassModule.provideActivityClass());
    }
}

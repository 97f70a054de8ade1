/*
 * Supplies the Activity class that ActivityClassModule provides, and Dagger's provides check
 * rejects a null result.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider62 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNullFromProvides(ActivityClassModule.provideActivityClass());
    }
}

/*
 * Supplies the Activity class from ActivityClassModule.getActivityClass, throwing
 * NullPointerException if that call returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider26 implements ProviderFactory<Class<? extends Activity>> {
    public static Class<? extends Activity> create() {
        return Preconditions.checkNotNull(ActivityClassModule.getActivityClass());
    }
}

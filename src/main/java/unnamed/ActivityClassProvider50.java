/*
 * Supplies the activity class from ActivityClassModule, failing through Preconditions.checkNotNull
 * when the module returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider50 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNull(ActivityClassModule.provideActivityClass());
    }
}

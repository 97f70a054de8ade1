/*
 * Supplies the activity class that ActivityRouter2 returns, throwing through
 * Preconditions.checkNotNull if that class is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider32 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(ActivityRouter2.getActivityClass());
    }
}

/*
 * Returns the Activity class from ActivityClassSource after passing it through
 * ProvidesChecks.checkNotNull.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider55 implements Provider3<Class<? extends Activity>>
{
    public static Class<? extends Activity> getActivityClass() {
        return ProvidesChecks.checkNotNull(ActivityClassSource.provideActivityClass());
    }
}

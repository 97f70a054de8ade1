/*
 * Supplies an Activity class from ActivityClassHelper, returning it through
 * ProvidesChecks.checkNotNullFromProvides from a static method.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider56 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        Class<? extends Activity> activityClass = ActivityClassHelper.getActivityClass();
        return ProvidesChecks.checkNotNullFromProvides(activityClass);
    }
}

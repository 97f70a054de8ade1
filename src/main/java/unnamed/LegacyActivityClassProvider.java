/*
 * Supplies the activity class from LegacyActivities.activityClass(), and checkNotNull fails on a
 * null result.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class LegacyActivityClassProvider implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(LegacyActivities.activityClass());
    }
}

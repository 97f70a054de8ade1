/*
 * Supplies the Activity class returned by ActivityRouter2.getActivityClass, and throws through
 * Preconditions.checkNotNull if that value is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider42 implements Provider3<Class<? extends Activity>>
{
    public static Class<? extends Activity> getActivityClass()
    {
        return Preconditions.checkNotNull(ActivityRouter2.getActivityClass());
    }
}

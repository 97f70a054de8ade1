/*
 * Returns the Activity class that ActivityClassRegistry currently supplies.
 */
package unnamed;

import android.app.Activity;

public final class ActivityProvider
{
    public static Class<? extends Activity> getActivityClass()
    {
        return ActivityClassRegistry.getActivityClass();
    }
}

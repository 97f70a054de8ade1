/*
 * Supplies the Activity class returned by Routes.getActivityClass, and throws through
 * Preconditions.checkNotNull if that value is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class OtherActivityClassProvider implements Provider3<Class<? extends Activity>>
{
    public static Class<? extends Activity> getActivityClass()
    {
        return Preconditions.checkNotNull(Routes.getActivityClass());
    }
}

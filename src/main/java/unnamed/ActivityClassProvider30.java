/*
 * Supplies the main Activity class from ActivityRouter, failing through checkNotNull if the router
 * returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider30 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNull(ActivityRouter.getMainActivity());
    }
}

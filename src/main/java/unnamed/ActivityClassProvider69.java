/*
 * Returns the activity class that ComposeActivityProvider reports, and fails fast through
 * Preconditions.checkNotNull if that class is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

final public class ActivityClassProvider69 implements Provider3<Class<? extends Activity>> {


    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNull(ComposeActivityProvider.activityClass());
    }
}

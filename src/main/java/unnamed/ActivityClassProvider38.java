/*
 * Supplies the activity class from ActivityClassHolder, passed through Dagger's checkNotNull so a
 * null result throws NullPointerException.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider38 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(ActivityClassHolder.getActivityClass());

    }
}

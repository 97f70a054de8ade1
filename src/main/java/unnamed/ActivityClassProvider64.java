/*
 * Supplies the Activity class from ActivityClassModule, throwing an exception instead of returning
 * null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider64 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provideActivityClass() {
        return Preconditions.checkNotNull(
                ActivityClassModule.provideActivityClass());
    }
}

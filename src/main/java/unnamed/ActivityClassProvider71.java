/*
 * Supplies the Activity class chosen by ActivityClassModule as a provider value, with Dagger's
 * checkNotNullFromProvides rejecting a null result.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider71 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provideActivityClass() {
        return Preconditions.checkNotNullFromProvides(ActivityClassModule.provideActivityClass());
    }

}

/*
 * Supplies the Activity class chosen by ActivityClassModule, throwing if that module returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider40 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(ActivityClassModule.provideActivityClass());
    }
}

/*
 * Supplies the activity class from Routes, throwing if Routes returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class SettingsActivityProvider3 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(Routes.getActivityClass());
    }
}

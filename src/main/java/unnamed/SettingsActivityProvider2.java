package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SettingsActivityProvider2 implements Factory<Class<? extends Activity>> {
    /**
     * Passes the module's activity class through Preconditions.checkNotNullFromProvides before handing it out.
     */
    public static Class<? extends Activity> provideActivityClass() {
        Class<? extends Activity> settingsActivityClass = SettingsActivityModule.provideActivityClass();
        return Preconditions.checkNotNullFromProvides(settingsActivityClass);
    }
}

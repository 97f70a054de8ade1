package unnamed;

import android.app.Activity;

public final class ActivityClassProvider59 implements Provider3<Class<? extends Activity>> {
    /**
     * Static access to the module's activity class, passed through ProviderUtils3.checkNotNull.
     */
    public static Class<? extends Activity> provide() {
        return ProviderUtils3.checkNotNull(ActivityClassModule.provideActivityClass());
    }
}

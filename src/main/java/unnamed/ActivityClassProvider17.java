package unnamed;

import android.app.Activity;

public final class ActivityClassProvider17 implements Provider3<Class<? extends Activity>> {
    /**
     * Passes ActivityRegistry.getActivityClass() through ProviderUtils3.checkProvided before
     * returning it.
     */
    public static Class<? extends Activity> provide() {
        return ProviderUtils3.checkProvided(ActivityRegistry.getActivityClass());
    }
}

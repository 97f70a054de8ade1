package unnamed;

import android.app.Activity;

public final class ActivityClassProvider22 implements Provider3<Class<? extends Activity>> {
    /**
     * Returns the class from ActivityRoutes; checkNotNull rejects a null result.
     */
    public static Class<? extends Activity> provide() {
        return ProviderUtils3.checkNotNull(ActivityRoutes.getActivityClass());
    }
}

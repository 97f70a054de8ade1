package unnamed;

import android.app.Activity;

public final class ActivityClassProvider46 implements Provider3<Class<? extends Activity>> {
    /**
     * Returns the unwrapped activity class from the router.
     */
    public static Class<? extends Activity> provide() {
        return ProviderUtils3.unwrap(ActivityRouter2.getActivityClass());
    }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider26 implements ProviderFactory<Class<? extends Activity>> {
    /**
     * Returns the activity class from ActivityClassModule through checkNotNull.
     */
    public static Class<? extends Activity> create() {
        return ProviderUtils3.checkNotNull(ActivityClassModule.getActivityClass());
    }
}

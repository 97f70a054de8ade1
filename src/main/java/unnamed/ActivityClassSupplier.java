package unnamed;

import android.app.Activity;

public final class ActivityClassSupplier implements Provider3<Class<? extends Activity>> {
    /**
     * Passes the provided activity class through checkNotNull before returning it.
     */
    public static Class<? extends Activity> get() {
        return ProviderUtils3.checkNotNull(ActivityProvider5.getActivityClass());
    }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider30 implements Provider3<Class<? extends Activity>> {
    /**
     * Returns the main activity class from ActivityRouter, passed through requireNonNull.
     */
    public static Class<? extends Activity> getActivityClass() {
        return ProviderUtils3.requireNonNull(ActivityRouter.getMainActivity());
    }
}

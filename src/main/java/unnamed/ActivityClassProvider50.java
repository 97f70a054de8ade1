package unnamed;

import android.app.Activity;

public final class ActivityClassProvider50 implements Provider3<Class<? extends Activity>> {

    /**
     * Static accessor for the activity class from ActivityClassModule.
     */
    public static Class<? extends Activity> getActivityClass() {
        return ProviderUtils3.checkNotNull(ActivityClassModule.provideActivityClass());
    }
}

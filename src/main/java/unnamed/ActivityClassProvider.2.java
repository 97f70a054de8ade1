package unnamed;

import android.app.Activity;

public final class ActivityClassProvider implements Provider3<Class<? extends Activity>> {

    /**
     * The activity class goes through ProviderUtils3.checkNotNull before it is returned.
     */
    public static Class<? extends Activity> provideActivityClass() {
        return ProviderUtils3.checkNotNull(ActivityFinder.getActivityClass());
    }
}

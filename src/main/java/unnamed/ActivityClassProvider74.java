package unnamed;

import android.app.Activity;

public final class ActivityClassProvider74 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> getActivityClass(
    ) {
        // The class from ActivityClassSource is passed through ProviderUtils3.checkNotNull before
        // it is returned.
        return ProviderUtils3.checkNotNull(ActivityClassSource.activityClass());
    }

}

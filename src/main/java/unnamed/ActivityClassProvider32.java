package unnamed;

import android.app.Activity;

public final class ActivityClassProvider32 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        // Returns the router's activity class after the non-null check.
        return ProviderUtils3.checkNotNull(ActivityRouter2.getActivityClass());
    }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider28 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The class comes from ActivityRouter2 and passes through ProviderUtils3.freeze.
        return ProviderUtils3.freeze(ActivityRouter2.getActivityClass());
    }
}

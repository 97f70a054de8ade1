package unnamed;

import android.app.Activity;

public final class ActivityClassFactory2 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> create() {
        return ProviderUtils3.checkNotNull(ActivityClassSource.activityClass());
    }
}

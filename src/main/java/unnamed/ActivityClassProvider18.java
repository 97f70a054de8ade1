package unnamed;

import android.app.Activity;

public final class ActivityClassProvider18 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> get() {
        // Needs no dependencies. The activity class passes through checkNotNull.
        return ProviderUtils3.checkNotNull(ActivityClassFactory.getActivityClass());
    }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider21 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The activity class passes through ProviderUtils3.checkNotNull before it is returned.
        return ProviderUtils3.checkNotNull(ActivityClasses.getActivityClass());
    }
}

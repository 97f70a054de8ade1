package unnamed;

import android.app.Activity;

public final class LegacyActivityClassProvider implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        // The activity class is passed through checkNotNull before it is returned.
        return ProviderUtils3.checkNotNull(LegacyActivities.activityClass());
    }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider implements ValueProvider<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        // The module's class passes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(ActivityModule.activityClass());
    }
}

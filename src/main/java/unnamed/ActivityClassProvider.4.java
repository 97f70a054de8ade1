package unnamed;

import android.app.Activity;
import javax.inject.Provider;

public final class ActivityClassProvider implements Provider<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        // The module's class passes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(ActivityModule.activityClass());
    }
}

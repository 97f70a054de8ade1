package unnamed;

import android.app.Activity;

public final class HomeActivityClassProvider implements
        Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        // The home activity class is returned only after passing ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(ActivityRouter2.getHomeActivityClass());
    }
}

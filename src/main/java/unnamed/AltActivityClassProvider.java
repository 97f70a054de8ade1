package unnamed;

import android.app.Activity;

public final class AltActivityClassProvider implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The class comes from Routes and passes through ProviderUtils3.freeze.
        return ProviderUtils3.freeze(Routes.getActivityClass());
    }
}

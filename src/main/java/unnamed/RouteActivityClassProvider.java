package unnamed;

import android.app.Activity;

public final class RouteActivityClassProvider implements Provider3<Class<? extends Activity>> {
    /**
     * Passes ActivityRoutes.getActivityClass() through ProviderUtils3.checkProvided before
     * returning it.
     */
    public static Class<? extends Activity> provide() {
        return ProviderUtils3.checkProvided(ActivityRoutes.getActivityClass());
    }
}

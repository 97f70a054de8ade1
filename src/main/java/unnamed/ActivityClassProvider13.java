package unnamed;

import android.app.Activity;

public final class ActivityClassProvider13 implements Provider3<Class<? extends Activity>> {

    /**
     * Static lookup whose result passes through ProviderChecks.provideNonNull before it is
     * returned.
     */
    public static Class<? extends Activity> getActivityClass() {
        return ProviderChecks.provideNonNull(ActivityRoutes.getFirstActivityClass());
    }
}

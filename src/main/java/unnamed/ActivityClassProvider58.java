package unnamed;

import android.app.Activity;

public final class ActivityClassProvider58 implements Provider3<Class<? extends Activity>> {
    /**
     * Static factory whose module result passes through ProviderUtils3.requireNonNull.
     */
    public static Class<? extends Activity> provideActivityClass() {
        return ProviderUtils3.requireNonNull(ActivityClassModule.provide());
    }
}

package unnamed;

import android.app.Activity;

/**
 * Provides the {@link Activity} class.
 */
public final class ActivityClassProvider6 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        // Returns ActivityClassModule's activity class after ProviderUtils3.checkProvided.
        return ProviderUtils3.checkProvided(ActivityClassModule.provideActivityClass());
    }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider3 implements Provider3<Class<? extends Activity>> {

    /**
     * The resolved activity class passes through ProviderUtils3.checkProvided before it is
     * returned.
     */
    public static Class<? extends Activity> provide() {
        return ProviderUtils3.checkProvided(ProfileActivityResolver.getActivityClass());
    }
}

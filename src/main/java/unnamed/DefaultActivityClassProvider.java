package unnamed;

import android.app.Activity;

public final class DefaultActivityClassProvider implements ProvisionFactory<Class<? extends Activity>> {
    /**
     * Returns ActivityClassModule's activity class after ProviderUtils.checkNotNull.
     */
    public static Class<? extends Activity> getActivityClass() {
        return ProviderUtils.checkNotNull(ActivityClassModule.provideActivityClass());
    }
}

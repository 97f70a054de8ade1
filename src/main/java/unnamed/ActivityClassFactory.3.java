package unnamed;

import android.app.Activity;

public final class ActivityClassFactory implements ProvisionFactory<Class<? extends Activity>> {
    /**
     * Returns the bound activity class after passing it through ProviderUtils.checkNotNull.
     */
    public static Class<? extends Activity> getActivityClass() {
        return ProviderUtils.checkNotNull(ActivityClassBindings.provideActivityClass());
    }
}

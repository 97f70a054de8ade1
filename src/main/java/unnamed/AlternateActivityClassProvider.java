package unnamed;

import android.app.Activity;

public final class AlternateActivityClassProvider implements ProvisionFactory<Class<? extends Activity>> {
    /**
     * Returns the module's alternate activity class after ProviderUtils.checkNotNull.
     */
    public static Class<? extends Activity> getActivityClass() {
        return ProviderUtils.checkNotNull(ActivityClassModule.provideAlternateActivityClass());
    }
}

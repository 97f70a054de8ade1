package unnamed;

import android.app.Activity;

public final class ActivityClassProvider2 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> getActivityClass() {
        // The registry default is checked through ProvisionChecks.checkNotNull before it is
        // returned.
        return ProvisionChecks.checkNotNull(ActivityClassRegistry.getDefaultActivity());
    }
}

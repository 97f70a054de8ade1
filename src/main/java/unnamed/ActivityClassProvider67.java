package unnamed;

import android.app.Activity;

public final class ActivityClassProvider67 {
    /**
     * Returns the module's class directly, without Preconditions.checkNotNullFromProvides.
     */
    public static Class<? extends Activity> provideActivityClass() {
        return ActivityClassModule.provideActivityClass();
    }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider39 implements qag<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        // Passes the module's activity class through zss.d.
        return zss.d(ActivityClassModule.provideActivityClass());
    }
}

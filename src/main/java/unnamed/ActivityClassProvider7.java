package unnamed;

import android.app.Activity;

public final class ActivityClassProvider7 implements qag<Class<? extends Activity>> {

    /**
     * Returns the bound activity class after passing it through zss.d.
     */
    public static Class<? extends Activity> provideActivityClass() {
        return zss.d(ActivityClassBindings.activityClass());
    }
}

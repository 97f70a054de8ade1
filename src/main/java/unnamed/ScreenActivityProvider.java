package unnamed;

import android.app.Activity;

public final class ScreenActivityProvider implements qag<Class<? extends Activity>> {
    /**
     * Passes the module's activity class through zss.d before handing it out.
     */
    public static Class<? extends Activity> provideActivityClass() {
        Class<? extends Activity> screenActivityClass = ScreenActivityModule.provideActivityClass();
        return zss.d(screenActivityClass);
    }
}

package unnamed;

import android.app.Activity;

public final class HomeActivityClassProvider2 implements qag<Class<? extends Activity>> {

    /**
     * Static provider; passes the module's activity class through zss.d.
     */
    public static Class<? extends Activity> provideHomeActivityClass() {
        return zss.d(HomeActivityModule.provideHomeActivityClass());
    }
}

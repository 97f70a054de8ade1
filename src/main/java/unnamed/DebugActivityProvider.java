/*
 * Resolves an activity class through ActivityProvider3's companion, handing it a proxy created
 * fresh on each call.
 */
package unnamed;

import android.app.Activity;

public final class DebugActivityProvider {

    public static Class<? extends Activity> getActivityClass() {
        final ActivityProvider3 activityProvider =
                ProxyFactory.createProxy(ActivityProvider3.class);

        return ActivityProvider3.Companion.getActivityClass(activityProvider);
    }
}

/*
 * Static lookups that return the home and launch activity classes by passing a fresh proxy of
 * ActivityRoutes to the matching method on its companion.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRouter3 {

    public static Class<? extends Activity> getHomeActivity() {
        return ActivityRoutes.Companion.getHomeActivity(ProxyFactory.createProxy(ActivityRoutes.class));
    }

    public static Class<? extends Activity> getLaunchActivity() {
        return ActivityRoutes.Companion.getLaunchActivity(ProxyFactory.createProxy(ActivityRoutes.class));
    }
}

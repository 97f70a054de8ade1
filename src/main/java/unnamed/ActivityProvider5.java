/*
 * Returns the activity class that BusinessListHost.Defaults picks for a proxy created from
 * BusinessListHost.
 */
package unnamed;

import android.app.Activity;

public final class ActivityProvider5 {

    public static Class<? extends Activity> getActivityClass() {
        return BusinessListHost.Defaults.getActivityClass(ProxyFactory.createProxy(BusinessListHost.class));
    }
}

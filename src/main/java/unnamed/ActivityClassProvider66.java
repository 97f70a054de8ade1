/*
 * Returns the activity class by calling the default implementation on a proxy of the provider
 * interface.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider66 {
    public static Class<? extends Activity> getActivityClass() {
        return SuperFollowsActivityProvider.DefaultImpls.getSubscriptionActivityClass(ProxyFactory.createProxy(SuperFollowsActivityProvider.class));
    }
}

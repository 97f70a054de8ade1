/*
 * Returns the activity class from SignUpActivityDefaults, passing it a proxy created for
 * SubscriptionsSignUpProvider.
 */
package unnamed;

import android.app.Activity;

public final class ProfileActivityResolver {
    public static Class<? extends Activity> getActivityClass() {
        return SubscriptionsSignUpProvider.SignUpActivityDefaults.getActivityClass(ProxyFactory.createProxy(SubscriptionsSignUpProvider.class));
    }
}

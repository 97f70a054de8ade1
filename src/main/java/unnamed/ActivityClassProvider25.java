/*
 * Returns the activity class from ReactionA11yActivityProvider's INSTANCE, passing it a
 * ProxyFactory proxy of that class.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider25 {
    public static Class<? extends Activity> getActivityClass() {
        return ReactionA11yActivityProvider.INSTANCE.getActivityClass(ProxyFactory.createProxy(ReactionA11yActivityProvider.class));
    }
}

/*
 * Gets an activity class by creating a PronounsActivityProvider proxy and passing it to the
 * interface's default implementation.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider14 {
    public static Class<? extends Activity> getActivityClass() {
        PronounsActivityProvider provider = ProxyFactory.createProxy(PronounsActivityProvider.class);
        return PronounsActivityProvider.DefaultImpls.getActivityClass(provider);
    }
}

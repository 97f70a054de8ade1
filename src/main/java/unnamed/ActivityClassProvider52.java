/*
 * Returns the settings Activity class from the bindings called on an object made by
 * ProxyFactory.createProxy.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider52 {
    public static Class<? extends Activity> provide() {
        return SettingsActivityProvider4.bindings.getSettingsActivityClass(ProxyFactory.createProxy(SettingsActivityProvider4.class));
    }
}

/*
 * Returns the activity class from FleetComposerActivityProvider's default implementation, called
 * on a proxy that ProxyFactory creates.
 */
package unnamed;

import android.app.Activity;

public final class ProfileActivityProvider {

    public static Class<? extends Activity> getActivityClass() {
        return FleetComposerActivityProvider.Defaults.getActivityClass(ProxyFactory.createProxy(FleetComposerActivityProvider.class));
    }
}

/*
 * Gets an Activity class from QrCodeActivityProvider's default implementation, called on a proxy
 * of that interface.
 */
package unnamed;

import android.app.Activity;

public final class ComposeActivityProvider {
  public static Class<? extends Activity> activityClass() {
    return QrCodeActivityProvider.DefaultImplementation.getActivityClass(ProxyFactory.createProxy(QrCodeActivityProvider.class));
  }
}

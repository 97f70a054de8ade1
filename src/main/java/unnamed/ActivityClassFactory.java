/*
 * Returns the activity class chosen by the modal activity provider's default implementation,
 * called on a generated proxy of that provider.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassFactory {

  public static Class<? extends Activity> getActivityClass() {
    return ModalActivityProvider.DefaultImpls.getActivityClass(ProxyFactory.createProxy(ModalActivityProvider.class));
  }
}

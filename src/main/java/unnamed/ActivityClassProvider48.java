/*
 * Resolves the activity class for the module overview screen from a proxy of its router interface.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider48 {
   public static Class<? extends Activity> getActivityClass() {
      return ModuleOverviewRouter.Companion.getActivityClass(ProxyFactory.createProxy(ModuleOverviewRouter.class));
   }
}

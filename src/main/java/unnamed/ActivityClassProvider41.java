package unnamed;

import android.app.Activity;

public final class ActivityClassProvider41 implements Provider3<Class<? extends Activity>> {
  /**
   * Static access to the module's activity class, passed through ProviderUtils3.d.
   */
  public static Class<? extends Activity> activityClass() {
    return ProviderUtils3.d(ActivityClassModule.d());
  }
}

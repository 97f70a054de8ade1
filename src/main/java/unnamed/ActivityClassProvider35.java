package unnamed;

import android.app.Activity;

public final class ActivityClassProvider35 implements Provider3<Class<? extends Activity>> {
  /**
   * Returns the fallback activity class, checked non-null by ProviderUtils3.
   */
  public static Class<? extends Activity> provide() {
    return ProviderUtils3.checkNotNull(ActivityTargets.getFallbackActivity());
  }
}

package unnamed;

import android.app.Activity;

/**
 * Supplies the router's default activity class.
 */
public final class ActivityClassProvider51 implements Provider2<Class<? extends Activity>> {
  public static Class<? extends Activity> provide() {
    return ProviderUtils.wrap(ActivityRouter2.getDefaultActivity());
  }
}

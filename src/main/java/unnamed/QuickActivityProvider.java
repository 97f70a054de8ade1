package unnamed;

import android.app.Activity;

public final class QuickActivityProvider implements Provider3<Class<? extends Activity>> {
  /**
   * Returns the activity class from ActivityRouter2 after the nonNull check.
   */
  public static Class<? extends Activity> activityClass() {
    return ProviderUtils3.nonNull(ActivityRouter2.get());
  }
}

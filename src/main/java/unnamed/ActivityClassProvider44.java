package unnamed;

import android.app.Activity;

public final class ActivityClassProvider44 implements Provider3<Class<? extends Activity>> {

  /**
   * Resolves the activity class and returns it passed through ProviderUtils3.wrap.
   */
  public static Class<? extends Activity> getActivityClass() {
    Class<? extends Activity> activityClass = ActivityClassResolver.resolve();
    return ProviderUtils3.wrap(activityClass);
  }
}

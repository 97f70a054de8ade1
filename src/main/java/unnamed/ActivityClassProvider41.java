package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider41 implements Provider3<Class<? extends Activity>> {
  /**
   * Static access to the module's activity class, passed through Preconditions.checkNotNull.
   */
  public static Class<? extends Activity> activityClass() {
    return Preconditions.checkNotNull(ActivityClassModule.d());
  }
}

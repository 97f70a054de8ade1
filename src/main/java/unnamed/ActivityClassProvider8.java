/*
 * Returns the activity class supplied by ActivityClassModule, unchanged.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider8 {
  public static Class<? extends Activity> provide() {
    return ActivityClassModule.provideActivityClass();
  }
}

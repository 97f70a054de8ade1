/*
 * Returns the Activity class supplied by ActivityRouter2 and throws through Dagger's null check if
 * it is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class QuickActivityProvider implements Provider3<Class<? extends Activity>> {
  public static Class<? extends Activity> activityClass() {
    return Preconditions.checkNotNull(ActivityRouter2.get());
  }
}

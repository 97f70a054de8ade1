/*
 * Returns the Activity class that ActivityClassHolder supplies, and Dagger's null check throws if
 * that class is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider63 implements Provider3<Class<? extends Activity>> {
  public static Class<? extends Activity> activityClass() {
    return Preconditions.checkNotNull(ActivityClassHolder.get());
  }
}

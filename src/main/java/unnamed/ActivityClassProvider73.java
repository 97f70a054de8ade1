/*
 * Dagger-style provider that returns the registered activity class and rejects a null with a
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider73 implements Provider3<Class<? extends Activity>> {
   public static Class<? extends Activity> get() {
      Class<? extends Activity> activityClass = ActivityClassRegistry.getActivityClass();
      return Preconditions.checkNotNullFromProvides(activityClass);
   }
}

/*
 * Supplies the Activity class from ActivityClassFactory; dagger's checkNotNull throws
 * NullPointerException if the factory returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider37 implements Provider3<Class<? extends Activity>> {
   public static Class<? extends Activity> getActivityClass() {
      return Preconditions.checkNotNull(ActivityClassFactory.get());
   }
}

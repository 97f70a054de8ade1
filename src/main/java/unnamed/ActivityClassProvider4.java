/*
 * Supplies the Activity class from LauncherIntentDataModule for injection; Dagger's provides check
 * throws if that module returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider4 implements Provider3<Class<? extends Activity>> {
   public static Class<? extends Activity> provideActivityClass() {
      return Preconditions.checkNotNullFromProvides(LauncherIntentDataModule.provideActivityClass());
   }
}

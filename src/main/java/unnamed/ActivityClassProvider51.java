/*
 * Supplies the default activity class from ActivityRouter2 as an injectable provider value, and
 * fails if that value is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityClassProvider51 implements Provider<Class<? extends Activity>> {
  public static Class<? extends Activity> provide() {
    return Preconditions.checkNotNullFromProvides(ActivityRouter2.getDefaultActivity());
  }
}

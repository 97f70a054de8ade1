/*
 * Supplies an Activity subclass for dependency injection through a static provide method, leaving
 * the choice of class to ActivityClasses.getFirstActivity.
 */
package unnamed;

import android.app.Activity;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ActivityClassProvider5 implements Provider<Class<? extends Activity>> {
  public static Class<? extends Activity> provide() {
    // Returns the first activity class through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(ActivityClasses.getFirstActivity());
  }
}

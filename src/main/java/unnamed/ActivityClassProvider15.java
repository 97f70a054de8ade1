package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

/**
 * Provides the reference to an {@link Activity} class.
 */
public final class ActivityClassProvider15 implements Provider3<Class<? extends Activity>> {

  /**
   * @return the {@link Activity} class
   */
  public static Class<? extends Activity> getActivityClass() {
      // The class comes from ActivityClassModule on every call; nothing is cached here.
      return Preconditions.checkNotNull(ActivityClassModule.provideActivityClass());
  }
}

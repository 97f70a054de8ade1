package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider35 implements Provider3<Class<? extends Activity>> {
  /**
   * Returns the fallback activity class, checked non-null by Preconditions.checkNotNull.
   */
  public static Class<? extends Activity> provide() {
    return Preconditions.checkNotNull(ActivityTargets.getFallbackActivity());
  }
}

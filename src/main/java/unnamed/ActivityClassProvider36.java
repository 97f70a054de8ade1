package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider36 implements Provider3<Class<? extends Activity>> {
  public static Class<? extends Activity> provideActivityClass() {
    // The registry's class is passed through Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(ActivityClassRegistry.getActivityClass());
  }
}

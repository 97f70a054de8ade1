package unnamed;

import android.app.Activity;

public final class ActivityClassProvider36 implements Provider3<Class<? extends Activity>> {
  public static Class<? extends Activity> provideActivityClass() {
    // The registry's class is passed through ProviderChecks.checkNotNull before it is returned.
    return ProviderChecks.checkNotNull(ActivityClassRegistry.getActivityClass());
  }
}

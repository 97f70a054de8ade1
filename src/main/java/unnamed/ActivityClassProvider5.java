package unnamed;

import android.app.Activity;

public final class ActivityClassProvider5 implements Provider2<Class<? extends Activity>> {
  public static Class<? extends Activity> provide() {
    // Returns the first activity class through ProviderUtils3.requireNonNull.
    return ProviderUtils3.requireNonNull(ActivityClasses.getFirstActivity());
  }
}

package unnamed;

import android.app.Activity;
import javax.inject.Provider;

public final class ActivityClassProvider5 implements Provider<Class<? extends Activity>> {
  public static Class<? extends Activity> provide() {
    // Returns the first activity class through ProviderUtils3.requireNonNull.
    return ProviderUtils3.requireNonNull(ActivityClasses.getFirstActivity());
  }
}

package unnamed;

import android.app.Activity;

public final class ActivityClassProvider49 implements
        BaseFlowProvider<Class<? extends Activity>> {
  public static Class<? extends Activity> provideActivityClass() {
    // The class comes from ActivityClassHolder, passed through ProviderUtils3.nonNull.
    return ProviderUtils3.nonNull(ActivityClassHolder.get());
  }
}

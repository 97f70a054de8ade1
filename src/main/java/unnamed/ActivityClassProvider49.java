package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider49 implements
        BaseFlowProvider<Class<? extends Activity>> {
  public static Class<? extends Activity> provideActivityClass() {
    // The class comes from ActivityClassHolder, passed through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(ActivityClassHolder.get());
  }
}

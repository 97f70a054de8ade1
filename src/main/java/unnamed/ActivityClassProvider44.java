package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider44 implements Provider3<Class<? extends Activity>> {

  /**
   * Resolves the activity class and returns it passed through Preconditions.checkNotNull.
   */
  public static Class<? extends Activity> getActivityClass() {
    Class<? extends Activity> activityClass = ActivityClassResolver.resolve();
    return Preconditions.checkNotNull(activityClass);
  }
}

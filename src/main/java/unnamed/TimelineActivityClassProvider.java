package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class TimelineActivityClassProvider implements Provider3<Class<? extends Activity>> {
  /**
   * The activity class is passed through checkNotNull before it is returned.
   */
  public static Class<? extends Activity> provide() {
    return Preconditions.checkNotNull(TimelineActivities.activityClass());
  }
}

package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider74 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> getActivityClass(
    ) {
        // The class from ActivityClassSource is passed through Preconditions.checkNotNull before
        // it is returned.
        return Preconditions.checkNotNull(ActivityClassSource.activityClass());
    }

}

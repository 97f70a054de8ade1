package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider implements Provider3<Class<? extends Activity>> {

    /**
     * The activity class goes through Preconditions.checkNotNull before it is returned.
     */
    public static Class<? extends Activity> provideActivityClass() {
        return Preconditions.checkNotNull(ActivityFinder.getActivityClass());
    }
}

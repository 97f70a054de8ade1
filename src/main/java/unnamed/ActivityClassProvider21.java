package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider21 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The activity class passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(ActivityClasses.getActivityClass());
    }
}

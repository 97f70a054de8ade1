package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider2 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> getActivityClass() {
        // The registry default is checked through Preconditions.checkNotNull before it is
        // returned.
        return Preconditions.checkNotNull(ActivityClassRegistry.getDefaultActivity());
    }
}

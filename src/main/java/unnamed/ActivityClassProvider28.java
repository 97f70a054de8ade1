package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider28 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The class comes from ActivityRouter2 and passes through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ActivityRouter2.getActivityClass());
    }
}

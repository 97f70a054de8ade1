package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider13 implements Provider3<Class<? extends Activity>> {

    /**
     * Static lookup whose result passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNullFromProvides(ActivityRoutes.getFirstActivityClass());
    }
}

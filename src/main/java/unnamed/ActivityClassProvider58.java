package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider58 implements Provider3<Class<? extends Activity>> {
    /**
     * Static factory whose module result passes through Preconditions.checkNotNull.
     */
    public static Class<? extends Activity> provideActivityClass() {
        return Preconditions.checkNotNull(ActivityClassModule.provide());
    }
}

package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

/**
 * Provides the {@link Activity} class.
 */
public final class ActivityClassProvider6 implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        // Returns ActivityClassModule's activity class after Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ActivityClassModule.provideActivityClass());
    }
}

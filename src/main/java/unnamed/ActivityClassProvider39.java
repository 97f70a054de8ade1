package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider39 implements qag<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        // Passes the module's activity class through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ActivityClassModule.provideActivityClass());
    }
}

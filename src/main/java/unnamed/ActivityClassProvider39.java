/*
 * Static Dagger provider for the activity class from ActivityClassModule; checkNotNullFromProvides
 * makes a null result throw instead of being injected.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ActivityClassProvider39 implements Factory<Class<? extends Activity>> {

    public static Class<? extends Activity> provide() {
        // Passes the module's activity class through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ActivityClassModule.provideActivityClass());
    }
}

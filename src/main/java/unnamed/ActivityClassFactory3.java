/*
 * Supplies the Activity class from ActivityClassProviders, rejecting a null result through
 * Dagger's null check.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassFactory3 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNull(ActivityClassProviders.provideActivityClass());
    }
}

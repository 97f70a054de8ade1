/*
 * Supplies the activity class returned by ActivityRouting.getSecondaryActivity, failing at once
 * through Dagger's null check instead of handing back null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider45 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        return Preconditions.checkNotNull(ActivityRouting.getSecondaryActivity());
    }
}

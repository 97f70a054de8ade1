/*
 * Supplies ActivityClassModule's default Activity subclass; Preconditions.checkNotNull makes a
 * null binding fail here with a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class DefaultActivityClassProvider implements ProvisionFactory<Class<? extends Activity>> {
    /**
     * Returns ActivityClassModule's activity class after Preconditions.checkNotNull.
     */
    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNull(ActivityClassModule.provideActivityClass());
    }
}

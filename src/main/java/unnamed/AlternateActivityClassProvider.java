/*
 * Supplies ActivityClassModule's alternate Activity subclass; Preconditions.checkNotNull turns a
 * null binding into a NullPointerException at this call.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class AlternateActivityClassProvider implements ProvisionFactory<Class<? extends Activity>> {
    /**
     * Returns the module's alternate activity class after Preconditions.checkNotNull.
     */
    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNull(ActivityClassModule.provideAlternateActivityClass());
    }
}

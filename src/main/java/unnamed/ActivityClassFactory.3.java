package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassFactory implements ProvisionFactory<Class<? extends Activity>> {
    /**
     * Returns the bound activity class after passing it through Preconditions.checkNotNull.
     */
    public static Class<? extends Activity> getActivityClass() {
        return Preconditions.checkNotNull(ActivityClassBindings.provideActivityClass());
    }
}

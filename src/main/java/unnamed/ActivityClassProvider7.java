package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ActivityClassProvider7 implements Factory<Class<? extends Activity>> {

    /**
     * Returns the bound activity class after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static Class<? extends Activity> provideActivityClass() {
        return Preconditions.checkNotNullFromProvides(ActivityClassBindings.activityClass());
    }
}

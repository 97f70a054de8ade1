package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider3 implements Provider3<Class<? extends Activity>> {

    /**
     * The resolved activity class passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNullFromProvides(ProfileActivityResolver.getActivityClass());
    }
}

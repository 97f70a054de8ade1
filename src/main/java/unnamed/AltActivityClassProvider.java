package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class AltActivityClassProvider implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The class comes from Routes and passes through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(Routes.getActivityClass());
    }
}

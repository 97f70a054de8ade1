package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class HomeActivityClassProvider implements
        Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        // The home activity class is returned only after passing Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ActivityRouter2.getHomeActivityClass());
    }
}

package unnamed;

import android.app.Activity;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ActivityClassProvider implements Provider<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        // The module's class passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(ActivityModule.activityClass());
    }
}

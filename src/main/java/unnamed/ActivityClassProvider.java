package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provideActivityClass() {
        // The activity class passes Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(ActivityClassBindings.provideActivityClass());
    }

}

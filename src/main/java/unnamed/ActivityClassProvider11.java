package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider11 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The activity class passes through Preconditions.checkNotNull before it is handed out.
        return Preconditions.checkNotNull(ActivityClasses.getFourthActivity());
    }
}

package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassFactory5 implements Provider3<Class<? extends Activity>>
{
    public static Class<? extends Activity> getActivityClass() {
        // The composer activity class is passed through Preconditions.checkNotNull before being
        // returned.
        return Preconditions.checkNotNull(ActivityRoutes2.getComposerActivity());
    }
}

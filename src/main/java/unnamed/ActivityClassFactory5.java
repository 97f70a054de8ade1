package unnamed;

import android.app.Activity;

public final class ActivityClassFactory5 implements Provider3<Class<? extends Activity>>
{
    public static Class<? extends Activity> getActivityClass() {
        // The composer activity class is passed through ProviderUtils3.checkNotNull before being
        // returned.
        return ProviderUtils3.checkNotNull(ActivityRoutes2.getComposerActivity());
    }
}

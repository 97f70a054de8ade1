package unnamed;

import android.app.Activity;

public final class ActivityClassProvider implements Provider3<Class<? extends Activity>> {

    public static Class<? extends Activity> provideActivityClass() {
        // The activity class passes ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(ActivityClassBindings.provideActivityClass());
    }

}

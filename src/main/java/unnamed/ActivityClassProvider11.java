package unnamed;

import android.app.Activity;

public final class ActivityClassProvider11 implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provide() {
        // The activity class passes through ProviderUtils3.nonNull before it is handed out.
        return ProviderUtils3.nonNull(ActivityClasses.getFourthActivity());
    }
}

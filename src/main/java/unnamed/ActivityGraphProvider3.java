package unnamed;

import android.app.Activity;

public final class ActivityGraphProvider3 implements Provider<ActivityGraphHost> {

    public static ActivityGraphHost provide(Activity activity) {
        // Returns the activity's graph host, null-checked before it is returned.
        return ProviderUtils.checkNotNull(ActivityGraphModule.provideActivityGraphHost(activity));
    }
}

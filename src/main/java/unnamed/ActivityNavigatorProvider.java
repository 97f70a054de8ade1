package unnamed;

import android.app.Activity;

/**
 * Provides {@link ContentViewArgs} for activities.
 */
public final class ActivityNavigatorProvider implements qag<ContentViewArgs> {

    public static ContentViewArgs provide(Activity activity) {
        // Builds the args for the activity and passes them through zss.d.
        return zss.d(ActivityArgsModule.provideArgs(activity));
    }
}

package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides {@link ContentViewArgs} for activities.
 */
public final class ActivityNavigatorProvider implements Factory<ContentViewArgs> {

    public static ContentViewArgs provide(Activity activity) {
        // Builds the args for the activity and passes them through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ActivityArgsModule.provideArgs(activity));
    }
}

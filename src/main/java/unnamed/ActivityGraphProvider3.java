/*
 * Supplies the activity's graph host from the module's factory method and rejects a null result
 * through Dagger's not-null check.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityGraphProvider3 implements Provider<ActivityGraphHost> {

    public static ActivityGraphHost provide(Activity activity) {
        return Preconditions.checkNotNull(ActivityGraphModule.provideActivityGraphHost(activity));
    }
}

/*
 * Supplies the Activity class held by ActivityRegistry as an injectable value, so a null class
 * fails at provision instead of being injected.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityClassProvider17 implements Provider3<Class<? extends Activity>> {
    /**
     * Passes ActivityRegistry.getActivityClass() through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static Class<? extends Activity> provide() {
        return Preconditions.checkNotNullFromProvides(ActivityRegistry.getActivityClass());
    }
}

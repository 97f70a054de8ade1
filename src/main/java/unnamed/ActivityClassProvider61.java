/*
 * Static pass-through that returns the Activity class supplied by ActivityClassModule.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider61 {
    public static Class<? extends Activity> provideActivityClass() {
        return ActivityClassModule.provideActivityClass();
    }
}

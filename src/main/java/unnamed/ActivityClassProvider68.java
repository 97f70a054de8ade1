/*
 * Returns BrowserActivityProvider's activity class unchanged through one static method.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider68 {
    public static Class<? extends Activity> getActivityClass() {
        return BrowserActivityProvider.getBrowserActivityClass();
    }
}

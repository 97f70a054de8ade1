/*
 * Forwards to EditUsernameActivityProvider and returns its Activity class unchanged.
 */
package unnamed;

import android.app.Activity;

public final class ActivityProvider7 {
    public static Class<? extends Activity> getActivityClass(){
        return EditUsernameActivityProvider.getActivityClass();
    }
}

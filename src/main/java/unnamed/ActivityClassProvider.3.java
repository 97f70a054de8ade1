/*
 * Returns, unchanged, the activity class that TweetPromptNavigation reports.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider {
    public static Class<? extends Activity> getActivityClass() {
        return TweetPromptNavigation.getActivityClass();
    }
}

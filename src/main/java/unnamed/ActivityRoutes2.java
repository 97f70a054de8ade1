/*
 * Each of the three static methods returns the matching value from ActivityRoutesDelegate: a
 * results factory from MediaItem3 to an optional string, or one of two activity classes.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRoutes2 {

    public static DataSource3<MediaItem3, Optional<String>> getResultsFactory() {
        return ActivityRoutesDelegate.getResultsFactory();
    }

    public static Class<? extends Activity> getComposerActivity() {
        return ActivityRoutesDelegate.getComposerActivity();
    }

    public static Class<? extends Activity> getSettingsActivity() {
        return ActivityRoutesDelegate.getSettingsActivity();
    }
}

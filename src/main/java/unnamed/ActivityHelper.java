/*
 * Static start entry taking launch params, an activity, an error message and a boxed broadcast id.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHelper {

    public static void start(
            final ActivityLaunchParams params,
            final Activity activity,
            final String clientErrorMessage,
            final Long broadcastId) {
    }
}

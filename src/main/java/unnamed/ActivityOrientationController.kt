/*
 * Switches the wrapped Activity's requested orientation between locked portrait and unspecified,
 * which lets the system choose again.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo

class ActivityOrientationController(private val activity: Activity) {

    fun unlockOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    fun lockToPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

}

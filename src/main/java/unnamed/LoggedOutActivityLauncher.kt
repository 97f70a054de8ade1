package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Sends a logged-out user from a screen that needs an account back to the app's start screen,
 * which shows the logged-out flow, and ends the screen.
 */
object LoggedOutActivityLauncher {

    @JvmStatic
    fun launch(activity: Activity) {
        val component = SystemServices.getLaunchComponent(activity, activity.packageManager)
        if (component != null) {
            activity.startActivity(
                Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        activity.finish()
    }
}

package unnamed

import android.app.Activity
import android.widget.Toast

/**
 * Shows why a screen could not go on and ends it, as the onboarding flow's start screen has nothing else to show
 * (inferred: no file holds it).
 */
class ErrorNavigator(private val activity: Activity) {
    fun showError(message: Int) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        activity.finish()
    }
}

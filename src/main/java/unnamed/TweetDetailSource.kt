package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.twitter.util.user.UserIdentifier

/**
 * Opens a link for the signed-in [owner] from [activity]: the address is handed to the system as a
 * view intent, so the app's own links reach the screen that handles them and others the browser.
 * Callers name the step [open], [openUrl], [navigate] or [navigateTo]; [handleDeeplink] opens a
 * deep link the same way.
 */
open class TweetDetailSource(private val activity: Activity, val owner: UserIdentifier) {

    open fun open(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openUrl(url: String) = open(url)

    fun navigate(url: String) = open(url)

    fun navigateTo(url: String) = open(url)

    fun handleDeeplink(deeplink: String) = open(deeplink)
}

/*
 * Opens a space URL by posting to the main looper, so the launcher runs on the UI thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class QuickShareNavigator(private val quickShareLauncher: DataSource) {

    fun openSpace(spaceUrl: String) {
        Handler(Looper.getMainLooper()).post {
            quickShareLauncher.open(spaceUrl)
        }
    }
}

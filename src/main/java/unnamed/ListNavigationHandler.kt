/*
 * Handles a smart action item by opening its URL in an outside activity when one resolves, then
 * navigating to its link once the app is in the foreground again. If no activity resolves, it
 * navigates to the UI link, or goes back when there is none.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.twitter.onboarding.ocf.NavigationHandler
import javax.inject.Provider

class ListNavigationHandler(
    private val activity: Activity,
    private val navigationHandler: NavigationHandler,
    private val applicationLifecycle: ApplicationLifecycle
) : SubtaskHandler<SmartActionItem> {

    class Factory(handler: Provider<ListNavigationHandler>) :
        SubtaskHandler.Factory<SmartActionItem>(SmartActionItem::class.java, handler)

    private fun openExternalUrl(properties: ListNavigationProperties) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(properties.url))
        val packageManager = activity.packageManager
        /**
         * The foreground subscription is set up before startActivity, so the first true foreground
         * emission triggers navigation. A null result means no activity can handle the intent.
         */
        val attemptedToOpenExternalUrl = intent.resolveActivity(packageManager)?.let {
            applicationLifecycle.observeForeground()
                .filter { it }
                .firstElement()
                .observeOn(Schedulers2.mainThread())
                .subscribe {
                    navigationHandler.navigateToAction(requireNotNull(properties.link))
                }
            activity.startActivity(intent)
        }
        if (attemptedToOpenExternalUrl == null) {
            val navigatedToUiLink = properties.uiLink?.let {
                navigationHandler.navigateToAction(it)
            }
            if (navigatedToUiLink == null) {
                activity.onBackPressed()
            }
        }
    }

    override fun handle(subtask: SmartActionItem) {
        openExternalUrl(subtask.properties as ListNavigationProperties)
    }
}

/*
 * Logs a scribe event for the current navigation route, tagged with the referring page's scribe
 * name.
 */
package unnamed

import com.twitter.subscriptions.labs.LabsActivityContentViewArgs

class ReferringPageScriber(private val labsContentViewArgs: LabsActivityContentViewArgs) {

    fun scribeReferringPage() {
        UndoEventScribe.logEvent(NavigationRoutes.instance.route, page = labsContentViewArgs.referringPage.scribePageName)
    }
}

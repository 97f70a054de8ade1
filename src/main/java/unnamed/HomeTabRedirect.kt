package unnamed

import android.app.Activity
import com.twitter.analytics.tracking.AttributionLinkHandler

class HomeTabRedirect(
    activity: Activity,
    attributionLinkHandler: AttributionLinkHandler,
    navigator: Navigator<*>
) {
    /**
     * Starts at construction; the activity finishes in the callback whether or not the link was
     * handled.
     */
    init {
        /*
         * Opens the home tab unless the link was handled, then closes the activity.
         */
        attributionLinkHandler.attributeLink { success ->
            if (!success) {
                navigator.navigateTo(
                    TimelineDestination.fromTab(MainActivityTab.HOME)
                )
            }
            activity.finish()
        }
    }
}

/*
 * Declares callbacks for show, hide and view attach, plus a shared NoOpViewEventListener whose
 * three callbacks do nothing, for callers that need a listener but no reaction.
 */
package unnamed

import android.view.View

interface ViewEventListener {
    fun onShow()
    fun onHide()
    fun onViewAttached(view: View)

    object NoOpViewEventListener : ViewEventListener {
        private val viewEvents: Set<ViewEventType> = emptySet()

        override fun onShow() {
            // No-op
        }

        override fun onHide() {
            // No-op
        }

        override fun onViewAttached(view: View) {
            // No-op
        }
    }
}

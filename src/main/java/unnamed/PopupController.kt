package unnamed

import io.reactivex.Observable

/**
 * Manages control over a live popup to give clients the ability to react to popup state as well
 * as dismiss it.
 */
interface PopupController {
    /**
     * Whether the popup is currently visible
     */
    val isVisible: Boolean

    /**
     * Dismisses the visible popup
     */
    fun dismiss()

    /**
     * Observes if the popup is currently visible in a reactive way
     */
    fun observeVisibility(): Observable<Boolean>
}

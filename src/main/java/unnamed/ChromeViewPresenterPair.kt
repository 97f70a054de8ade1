/*
 * Pairs an optional view group with its attachment-aware presenter.
 */
package unnamed

import android.view.ViewGroup

data class ChromeViewPresenterPair(
    val viewGroup: ViewGroup?,
    val chromePresenter: AttachmentAware
)

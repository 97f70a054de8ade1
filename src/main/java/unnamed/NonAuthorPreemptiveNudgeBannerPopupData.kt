/*
 * Popup data for a nudge banner: text and click listener, with the close icon hidden and a no-op
 * close callback by default.
 */
package unnamed

import android.view.View

data class NonAuthorPreemptiveNudgeBannerPopupData(
    val bannerText: Int = NudgeStrings.defaultBannerText,
    val nudgeClickListener: View.OnClickListener,
    override val showCloseIcon: Boolean = false,
    override val onPopupClosedListener: () -> UnitValue = {}
) : PopupData

package unnamed

import android.view.View

/**
 * Define behavior for animating in and out a banner popup.
 */
interface BannerPopupAnimator {
    fun animateShowBannerPopup(bannerPopup: View, hideAction: Function0<Unit>)
    /**
     * action defaults to a no-op, so callers may omit it.
     */
    fun animateHideBannerPopup(bannerPopup: View, action: Function0<Unit> = {})
}

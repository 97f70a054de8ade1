/*
 * A banner popup animator whose show and hide do nothing and never invoke onAnimationEnd.
 */
package unnamed

import android.view.View

class NoOpTransition : BannerPopupAnimator {
    override fun animateHideBannerPopup(view: View, onAnimationEnd: () -> Unit) {
    }

    override fun animateShowBannerPopup(view: View, onAnimationEnd: () -> Unit) {
    }
}

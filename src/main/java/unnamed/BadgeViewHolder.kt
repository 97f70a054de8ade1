/*
 * Shows or hides a tinted badge icon from an inline badge context: a zero resource id hides the
 * view, and any other id sets the image, the tint colour and visibility.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import com.twitter.ui.widget.TintableImageView

class BadgeViewHolder(
    private val badge: TintableImageView
) : BaseHeartView<ViewGroup>() {

    override fun reset() {
        badge.setVisibility(View.GONE)
    }

    override fun bind(socialContext: InlineBadgeContext) {
        // Zero means there is no badge resource, so the view is hidden instead of being given an
        // image.
        if (socialContext.badgeResId == 0) {
            reset()
        } else {
            badge.apply {
                setImageResource(socialContext.badgeResId)
                imageTintList = ColorStateList.valueOf(socialContext.badgeColor)
                setVisibility(View.VISIBLE)
            }
        }
    }

    companion object {
        @JvmField
        val FACTORY = Mapper2 { badge: TintableImageView ->
            BadgeViewHolder(badge)
        }
    }
}

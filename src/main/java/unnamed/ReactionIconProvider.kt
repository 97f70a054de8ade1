/*
 * Chooses the like icon by a feature switch, the 2D heart when on, and reports a Like as a heart
 * only under that same switch.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

object ReactionIconProvider {
    fun getReactionIcon(context: Context): Drawable? {
        val drawable: Drawable? = if (FeatureSwitches.get().isEnabled("reactions_android_2d_heart_enabled")) {
            ResourceProvider.forContext(context).getDrawable(ActionIntIds.heart_2d)
        } else {
            ResourceProvider.forContext(context).getDrawable(ActionStringIds.like_icon)
        }
        // A missing drawable yields null; otherwise it is wrapped.
        return drawable?.let { DrawableUtils.wrap(it) }
    }

    fun isHeartReaction(reactionType: ReactionType): Boolean {
        return reactionType == ReactionType.Like && FeatureSwitches.get().isEnabled(
            "reactions_android_2d_heart_enabled"
        )
    }
}

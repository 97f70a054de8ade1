/*
 * Wraps a view, sets its avatar image once at construction, and switches its visibility between
 * VISIBLE and GONE.
 */
package unnamed

import android.view.View
import android.widget.ImageView

class FleetAvatarView(private val view: View) : ViewHost2<View> {
    init {
        // If the view has no child with this id, no icon is set.
        view.findViewById<ImageView>(FleetIds.avatar_image)?.setImageResource(Icons.AVATAR_ICON.drawableRes)
    }

    fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val FACTORY: lag<View, FleetAvatarView> = lag { view -> FleetAvatarView(view) }
    }
}

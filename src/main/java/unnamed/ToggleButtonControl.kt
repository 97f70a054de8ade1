package unnamed

import android.view.View

/** A toggle button that a view holder shows, enables, toggles and listens to. */
interface ToggleButtonControl {
    fun hide()

    fun setButtonEnabled(enabled: Boolean)

    fun setClickListener(clickListener: View.OnClickListener)

    fun setToggled(toggled: Boolean)
}

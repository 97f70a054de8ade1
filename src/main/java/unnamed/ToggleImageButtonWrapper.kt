/*
 * Wraps a toggle image button so callers can show or hide it, switch between the active and
 * inactive icons, and observe its clicks. Instances come from the companion factory mapper, which
 * calls the private create.
 */
package unnamed

import android.view.View
import com.twitter.ui.widget.ToggleImageButton
import io.reactivex.Observable

class ToggleImageButtonWrapper(private val toggle: ToggleImageButton) : ViewHost2<ToggleImageButton> {
    fun hide() {
        // GONE also takes the button out of the layout, unlike INVISIBLE.
        toggle.visibility = View.GONE
    }

    fun clicks(): Observable<View> {
        return ViewClicks.clicks(toggle)
    }

    fun show() {
        toggle.visibility = View.VISIBLE
    }

    fun setActiveIcon() {
        toggle.setImageResource(ToggleIcons.active)
    }

    fun setInactiveIcon() {
        toggle.setImageResource(ToggleIcons.inactive)
    }

    companion object {
        private fun create(toggle: ToggleImageButton): ToggleImageButtonWrapper {
            return ToggleImageButtonWrapper(toggle)
        }

        val factory: Mapper2<ToggleImageButton, ToggleImageButtonWrapper> = Mapper2 { button -> create(button) }
    }
}

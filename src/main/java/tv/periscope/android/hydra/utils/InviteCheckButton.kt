package tv.periscope.android.hydra.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import unnamed.LayoutRes2
import unnamed.ResourceIds44

/**
 * The view animates a transition between a default state and a "checked" state,
 * fading [primaryIcon] and scaling [scalingView].
 *
 * To animate to the default state: setChecked(false)
 * To animate to the checked state: setChecked(true)
 * To set both states without animation: setCheckedImmediately(checked, secondaryChecked)
 */
class InviteCheckButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        private const val ANIMATION_DURATION_MS = 300L
    }

    /**
     * Inflating with this view as root attaches the layout and returns this view, so the lookups
     * below search this button's own children.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(LayoutRes2.invite_check_button, this)
    private val primaryIcon: View = rootView.findViewById(ResourceIds44.primary_icon)
    private val secondaryIcon: View = rootView.findViewById(ResourceIds44.secondary_icon)
    private val scalingView: View = rootView.findViewById(ResourceIds44.scaling_view)
    private var checked: Boolean = false

    /**
     * Both animations run for 300 ms. Calling animate() again on the same view replaces any
     * running animation of the same properties, so quick toggles start from the current values.
     */
    private fun animateCheckIn() {
        primaryIcon.animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
        scalingView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    private fun animateCheckOut() {
        primaryIcon.animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
        scalingView.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            animateCheckIn()
        } else {
            animateCheckOut()
        }
    }

    /**
     * Sets alphas and scalingView's scale directly with no animation, cancelling any running
     * animation, and secondaryIcon is changed only here.
     */
    fun setCheckedImmediately(checked: Boolean, secondaryChecked: Boolean) {
        this.checked = checked
        primaryIcon.animate().cancel()
        scalingView.animate().cancel()
        if (checked) {
            primaryIcon.alpha = 1f
            scalingView.scaleX = 1f
            scalingView.scaleY = 1f
        } else {
            primaryIcon.alpha = 0f
            scalingView.scaleX = 0f
            scalingView.scaleY = 0f
        }
        if (secondaryChecked) {
            secondaryIcon.alpha = 1f
        } else {
            secondaryIcon.alpha = 0f
        }
    }
}

/*
 * Wraps a Compose-backed button inside a list row. The holder is built on the container view found
 * by ButtonIds.container, each setter forwards to the abstract button that subclasses supply, and
 * subclasses implement text and click binding.
 */
package unnamed

import android.view.View

import com.twitter.ui.components.button.compose.HorizonComposeButton

abstract class ButtonViewHolder(itemView: View) :
    BaseViewHolder(itemView.findViewById(ButtonIds.container)) {

    abstract val button: HorizonComposeButton

    /**
     * Performs a click on the button.
     */
    fun clickButton() {
        button.callOnClick()
    }

    fun setButtonEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    fun setButtonClickListener(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
    }

    fun setButtonText(buttonText: CharSequence) {
        button.text = buttonText
    }

    fun setButtonStyle(buttonStyle: ButtonStyle) {
        button.style = buttonStyle
    }

    abstract fun bindClickListener(listener: View.OnClickListener)

    abstract fun bindText(text: CharSequence)
}

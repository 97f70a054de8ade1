/*
 * Wraps a lazily inflated ToggleTwitterButton stub behind ToggleButtonControl. hide sets the stub
 * to GONE, and setClickListener shows the stub and takes its button before attaching the listener.
 * The enable and toggle setters act directly on the stub's view.
 */
package unnamed

import android.view.View
import android.view.ViewStub
import com.twitter.ui.components.button.legacy.ToggleTwitterButton

/**
 * Controls a [ToggleTwitterButton] that is inflated from a view stub.
 */
class ToggleButtonController2(contentView: View) : ToggleButtonControl {
    private val toggleStub = LazyView2<ToggleTwitterButton>(
            contentView.findViewById<ViewStub>(R.id.toggle_button_stub)
    )

    override fun hide() {
        toggleStub.setVisibility2(View.GONE)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        toggleStub.view.isEnabled = enabled
    }

    override fun setClickListener(clickListener: View.OnClickListener) {
        toggleStub.showAndGet().setOnClickListener(clickListener)
    }

    override fun setToggled(toggled: Boolean) {
        toggleStub.view.setToggledOn(toggled)
    }
}

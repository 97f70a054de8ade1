/*
 * Binds a LinearLayout that holds a context text and a context icon, with setters for the text,
 * the icon image and the container's visibility. Instances come only from CREATOR, a
 * BindingFactory that wraps a given container. The child views are looked up by id once, at
 * construction, and clicks on the container are mapped to NoValue events.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable

/**
 * View binding for the Actions Callout View
 */
class ActionsCalloutView private constructor(private val container: LinearLayout) : ViewBinding<LinearLayout> {
    private val contextText: TextView = container.findViewById(R.id.actions_context_text)
    private val contextIcon: ImageView = container.findViewById(R.id.actions_context_icon)
    private val clicks: Observable<NoValue> = container.clicks().map(NoValue.toNoValue())

    fun setIconResource(iconResId: Int) {
        contextIcon.setImageResource(iconResId)
    }

    fun setText(text: String?) {
        contextText.text = text
    }

    fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden callout also gives up its layout space.
        container.setVisibility(if (visible) View.VISIBLE else View.GONE);
    }

    companion object {

        @JvmField
        val CREATOR: BindingFactory<LinearLayout, ActionsCalloutView> = BindingFactory { create(it) }

        private fun create(container: LinearLayout): ActionsCalloutView {
            return ActionsCalloutView(container)
        }
    }
}

/*
 * Wraps one TypefacesTextView to set its text from an active or inactive state and to show or hide
 * it. The context is taken from the view once and used to resolve both labels.
 */
package unnamed

import android.content.Context
import android.view.View
import com.twitter.ui.components.text.legacy.TypefacesTextView

class TypefacesTextViewBinder(private val textview: TypefacesTextView) : ViewBinding<View> {
    private val context: Context = textview.context

    fun setTextByState(active: Boolean) {
        val text = if (active) context.getString(StateLabelStrings.active_label) else context.getString(StateLabelStrings.inactive_label)
        textview.text = text
    }

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    fun setVisible(visible: Boolean) {
        textview.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    companion object {
        @JvmField
        val FACTORY = ViewBinderFactory<TypefacesTextView, TypefacesTextViewBinder> { view -> fromView(view) }

        private fun fromView(view: TypefacesTextView): TypefacesTextViewBinder {
            return TypefacesTextViewBinder(view)
        }
    }
}

/*
 * Finds the icon and label views once, when the binder is built. updateIcon switches the drawable
 * and the content description together, so the spoken description always matches the icon shown.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Binds an icon and a label found in the given root view.
 */
class IconLabelBinder constructor(rootView: ViewGroup) {
    private val iconView = rootView.findViewById<ImageView>(R.id.icon)
    private val textView = rootView.findViewById<TextView>(R.id.label)

    fun updateIcon(isEnabled: Boolean) {
        val iconId = if (isEnabled) R.drawable.ic_enabled else R.drawable.ic_disabled
        iconView.setImageResource(iconId)
        iconView.contentDescription = iconView.context.getString(
            if (isEnabled) R.string.enabled_description else R.string.disabled_description
        )
    }

    fun setLabel(labelId: Int) {
        textView.setText(labelId)
    }
}

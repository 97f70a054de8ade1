/*
 * Converts a Compose pointer icon model to a platform PointerIcon and sets it on a view, falling
 * back to the system default for null or unknown models.
 */
package unnamed

import android.view.PointerIcon
import android.view.View
import androidx.compose.ui.input.pointer.PointerIcon as ComposePointerIcon

object PointerIconApplier {
    fun applyIcon(view: View, iconModel: ComposePointerIcon?) {
        val icon = when (iconModel) {
            is AndroidPointerIcon -> iconModel.pointerIcon
            is AndroidPointerIconType -> PointerIcon.getSystemIcon(view.getContext(), iconModel.type)
            else -> PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_DEFAULT)
        }

        // The icon is set only when it differs from the current one.
        if (view.getPointerIcon() != icon) {
            view.setPointerIcon(icon)
        }
    }
}

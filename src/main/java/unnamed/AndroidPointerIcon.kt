/*
 * Wraps a platform PointerIcon so it can serve as a Compose pointer icon, and compares wrappers by
 * the icon they hold.
 */
package unnamed

import android.os.Build
import android.view.PointerIcon
import androidx.compose.ui.input.pointer.PointerIcon as ComposePointerIcon

class AndroidPointerIcon(pointerIcon: PointerIcon) : ComposePointerIcon {
    val pointerIcon: PointerIcon = pointerIcon

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as AndroidPointerIcon

        // On API 24 (N) and above the platform icon's own equals decides. On older levels two
        // wrappers match only when they hold the very same icon instance.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pointerIcon == that.pointerIcon
        } else pointerIcon === that.pointerIcon
    }

    override fun hashCode(): Int {
        return pointerIcon.hashCode()
    }

    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=$pointerIcon)"
    }
}

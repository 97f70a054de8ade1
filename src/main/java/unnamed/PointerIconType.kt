/*
 * Wraps an integer pointer icon type, so instances are equal exactly when they share a runtime
 * class and type.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

internal class AndroidPointerIconType(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Inside run, this is other, so a null other yields null and the check returns false.
        if (this::class.java != other?.run { this::class.java }) return false
        other as AndroidPointerIconType

        return (type == other.type)
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}

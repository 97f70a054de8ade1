/*
 * Holds an icon and a text entity map as a value type, so equality and hash code compare both
 * fields.
 */
package unnamed

class IconLabelViewState(val icon: IconType, val text: BaseEntityMap<RangedEntity>) : EmptyMarker18 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconLabelViewState) return false

        if (icon != other.icon) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        // Uses the usual multiply-by-31 combination, so states with the same icon and text hash
        // equally, as equals requires.
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "IconLabelViewState(icon=$icon, text=$text)"
    }
}

/*
 * Represents a FontFamilies value, built with false passed to its base, whose equality, hash and
 * string form depend only on its typeface.
 */
package unnamed

/**
 * Class representing a loaded FontFamily
 */
class LoadedFontFamily protected constructor() : FontFamilies(false) {
    val typeface: FontTypeface? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadedFontFamily) {
            return false
        }
        if (this.typeface != other.typeface) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode returns 0 for a null typeface, which matches equals treating
        // two null typefaces as equal.
        return this.typeface.hashCode()
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=" + this.typeface + ")"
    }
}

/*
 * Maps icon types to drawable resource IDs and turns hex code point strings into text.
 */
package unnamed

object IconResolver {

    enum class IconType(private val value: String) {

        FIRE_TINT_GRADIENT("fire_tint_gradient");

        fun getValue() = value
    }

    fun getResId(icon: IconType): Int {

        return when (icon) {
            IconType.FIRE_TINT_GRADIENT -> IconDrawables.ICON_RES_ID
        }
    }

    fun decodeCodePoint(icon: String): String? {
        var output: String? = null

        try {
            // The input is read as hex by prefixing 0x, so "41" decodes to 65 and yields "A". Any
            // failure to parse or convert leaves the result null.
            val codePoint = Integer.decode("0x$icon")
            output = String(Character.toChars(codePoint))

        } catch (ex: Exception) {
        }

        return output
    }

}

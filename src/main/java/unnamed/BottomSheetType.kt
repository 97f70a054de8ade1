package unnamed

import java.util.Locale

/**
 * A community's colour theme: the name that the server knows it by (a community's defaultTheme or
 * customTheme, and the theme that a theme change sends) and the colour that its header, rows and
 * sheets take. The colours are the app's named highlight colours.
 */
enum class BottomSheetType(private val value: String, val colorRes: Int) {
    DEFAULT("default", R.color.highlight_blue),
    BLUE("blue", R.color.highlight_blue),
    GREEN("green", R.color.highlight_green),
    MAGENTA("magenta", R.color.highlight_magenta),
    ORANGE("orange", R.color.highlight_orange),
    PLUM("plum", R.color.highlight_plum),
    PURPLE("purple", R.color.highlight_purple),
    RED("red", R.color.highlight_red),
    TEAL("teal", R.color.highlight_teal),
    YELLOW("yellow", R.color.highlight_yellow);

    /** The theme's name as the server sends and takes it. */
    fun stringValue(): String = value

    companion object {
        /** The theme of that name, whatever its case; null for none or an unknown one. */
        @JvmStatic
        fun fromStringValue(value: String?): BottomSheetType? =
            value?.let { name -> values().firstOrNull { it.value == name.lowercase(Locale.ROOT) } }

        /** The theme of that colour name, DEFAULT for an unknown one. */
        @JvmStatic
        fun fromName(name: String?): BottomSheetType = fromStringValue(name) ?: DEFAULT
    }
}

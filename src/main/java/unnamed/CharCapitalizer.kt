/*
 * Turns a single char into its title-case string, including characters whose uppercase form spans
 * several chars.
 */
package unnamed

import java.util.Locale

object CharCapitalizer {
    @JvmStatic
    fun toTitleCaseChar(c: Char): String {
        val strUpper = c.uppercase(Locale.ROOT)
        if (strUpper.length > 1) {
            if (c == 0x149.toChar()) { // U+0149 keeps its full uppercase form
                return strUpper
            }
            // Leaves only the first char of a multi-char uppercase form capitalised and lowercases
            // the rest.
            return strUpper[0] +
                    strUpper.substring(1)
                        .lowercase(Locale.ROOT)
        }
        return c.titlecaseChar().toString()
    }
}

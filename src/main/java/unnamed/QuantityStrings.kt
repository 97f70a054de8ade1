/*
 * Joins strings into one quantity-string resource, choosing the plural form by count. Three
 * strings with a ", " separator give "a, b, c" and quantity 3; an empty list gives empty text and
 * quantity 0.
 */
package unnamed

import android.content.res.Resources

object QuantityStrings {
    @JvmStatic
    fun getQuantityJoinedString(
        resources: Resources,
        strings: List<String>,
        separator: Int,
        quantityStringFormat: Int
    ): String {
        return if (strings.size == 1) {
            resources.getQuantityString(quantityStringFormat, 1, strings[0], 1)
        } else {
            val joined = strings.joinToString(resources.getString(separator))
            resources.getQuantityString(quantityStringFormat, strings.size, joined, strings.size)
        }
    }
}

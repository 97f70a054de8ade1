/*
 * Turns a list of screen names into one localized display string, or null for an empty list.
 */
package unnamed

import android.content.res.Resources

internal class ScreenNameFormatter(private val resources: Resources) {

    fun formatScreenNames(screenNames: List<String>, othersCount: Int) : String? {
        // othersCount is both the plural quantity and the format argument; this string is built
        // even when it goes unused.
        val othersCountString = resources.getQuantityString(ScreenNamePlurals.othersCount, othersCount, othersCount)
        // Example: [a, b, c, d] with othersCount 2 uses the three-name template as a, b, "2
        // others", so the third name is dropped.
        return when(screenNames.size) {
            0 -> null
            1 -> resources.getString(ScreenNameStrings.oneScreenName, screenNames[0])
            2 -> resources.getString(ScreenNameStrings.twoScreenNames, screenNames[0], screenNames[1])
            3 -> resources.getString(
                ScreenNameStrings.threeScreenNames,
                screenNames[0],
                screenNames[1],
                screenNames[2]
            )
            else -> resources.getString(
                ScreenNameStrings.threeScreenNames,
                screenNames[0],
                screenNames[1],
                othersCountString
            )
        }
    }
}

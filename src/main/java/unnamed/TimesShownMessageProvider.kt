/*
 * Keeps a persisted count of how many times something was shown and maps counts 0 through 3 to a
 * pair of primary and secondary strings.
 */
package unnamed

import android.content.res.Resources

class TimesShownMessageProvider(private val resources: Resources, private val preferences: Preferences) {
    fun getMessagesForTimesShown(timesShown: Int): TwoTuple<String, String>? {
        // Counts 0 to 3 select their matching string pair; any other count, such as 4 or a
        // negative value, yields null.
        return if (timesShown == 0) Pair(resources.getString(TimesShownStrings.primary0),
                resources.getString(TimesShownStrings.secondary0)) else if (timesShown == 1) Pair(resources.getString(TimesShownStrings.primary1),
                resources.getString(TimesShownStrings.secondary1)) else if (timesShown == 2) Pair(resources.getString(TimesShownStrings.primary2),
                resources.getString(TimesShownStrings.secondary2)) else if (timesShown == 3) Pair(resources.getString(TimesShownStrings.primary3),
                resources.getString(TimesShownStrings.secondary3)) else null
    }

    fun getTimesShown(): Int {
        return preferences.getInt(KEY_NUMBER_OF_TIMES_SHOWN, 0)
    }

    /**
     * Reads the stored count, defaulting to 0, and writes back one more, so the first call stores
     * 1.
     */
    fun incrementTimesShown() {
        val timesShown = preferences.getInt(KEY_NUMBER_OF_TIMES_SHOWN, 0)
        val editor: Preferences.Editor = preferences.edit()
        editor.putInt(KEY_NUMBER_OF_TIMES_SHOWN, timesShown + 1)
        editor.commit()
    }

    companion object {
        private const val KEY_NUMBER_OF_TIMES_SHOWN = "number_of_times_shown"
    }
}

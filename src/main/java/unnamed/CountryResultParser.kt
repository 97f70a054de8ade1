/*
 * Reads the chosen LocaleEntry from a result Intent through CountryArgs; a null Intent gives null.
 */
package unnamed

import android.content.Intent

class CountryResultParser internal constructor() : ResultParser<LocaleEntry> {
    override fun parse(data: Intent?): LocaleEntry? {
        return data?.let { CountryArgs.fromIntent(data) }?.getCountry()
    }
}

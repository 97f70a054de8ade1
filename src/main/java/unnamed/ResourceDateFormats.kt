/*
 * Builds date formats, plus locale and time zone strings, from app string resources.
 */
package unnamed

import android.content.res.Resources
import java.text.SimpleDateFormat

internal class ResourceDateFormats(private val resources: Resources) : DateFormats {
    /**
     * Each getter reads the resource again and returns a new SimpleDateFormat, so callers never
     * share one instance.
     */
    override val timeFormat get() = createDateFormat(StringResources.time_format)
    override val dateFormat get() = createDateFormat(StringResources.date_format)
    override val fullDateFormat get() = createDateFormat(StringResources.full_date_format)

    override val localeTag get() = getString(StringResources.locale_tag)
    override val timeZoneId get() = getString(StringResources.time_zone_id)

    private fun createDateFormat(stringId: Int): SimpleDateFormat {
        // The pattern comes from resources but the locale from LocaleUtils, so the two can differ.
        val locale = LocaleUtils.getLocale()
        return SimpleDateFormat(getString(stringId), locale)
    }

    private fun getString(stringId: Int): String {
        return resources.getString(stringId)
    }
}

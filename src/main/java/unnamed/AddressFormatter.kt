/*
 * Turns business-profile address and contact fields into display strings, putting a placeholder in
 * place of any blank value. Each public OrDefault method passes its value to one of two helpers.
 * defaultIfBlankRes takes its fallback from a string resource. defaultIfBlank takes a ready
 * string, such as the lazily loaded required or optional labels. Admin area and zip first pick
 * their fallback resource through chooseByDisabled. Business hours map a mode to a fixed label.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes

import com.twitter.profilemodules.model.business.CountryIso

class AddressFormatter(private val context: Context) {
    /**
     * Loaded on first use, so the Context lookup happens only when a field actually needs this
     * label.
     */
    private val required by lazy {
        context.getString(R.string.required_field)
    }

    private val optional by lazy {
        context.getString(R.string.optional_field)
    }

    private fun businessHoursText(businessHoursType: BusinessHoursMode): String {
        @StringRes val stringRes =
            when (businessHoursType) {
                BusinessHoursMode.NO_HOURS -> R.string.business_hours_none
                BusinessHoursMode.ALWAYS_OPEN -> R.string.business_hours_always_open
                BusinessHoursMode.CUSTOM_HOURS -> R.string.business_hours_custom
            }
        return context.getString(stringRes)
    }

    fun defaultIfBlankRes(
        input: String?,
        @StringRes default: Int
    ): String {
        // Returning input as a non-null String relies on hasText implying the value is non-null,
        // so a null input always takes the resource fallback.
        if (hasText(input)) {
            return input
        }
        return context.getString(default)
    }

    fun defaultIfBlank(
        input: String?,
        default: String
    ): String {
        if (hasText(input)) {
            return input
        }
        return default
    }

    fun addressOrDefault(address: String): String = defaultIfBlankRes(address, R.string.address)

    fun adminAreaOrDefault(adminArea: String): String {
        // chooseByDisabled picks one of these two resource ids for the fallback label. A value
        // that has text is still returned unchanged.
        val resId = chooseByDisabled(
            R.string.admin_area,
            R.string.admin_area_alternate
        )
        return defaultIfBlankRes(adminArea, resId)
    }

    fun cityOrDefault(city: String): String = defaultIfBlankRes(city, R.string.city)

    /**
     * A null country gives a null localized name, so it gets the country fallback.
     */
    fun countryOrDefault(country: CountryIso?): String = defaultIfBlankRes(country?.localizedCountryName, R.string.country)

    fun emailOrDefault(email: String?): String = defaultIfBlank(email, optional)

    fun formattedAddressOrDefault(formattedAddress: String?): String =
        defaultIfBlank(formattedAddress, required)

    /**
     * A null mode is shown as the no-hours label rather than failing.
     */
    fun businessHours(businessHoursType: BusinessHoursMode?): String =
        businessHoursText(businessHoursType ?: BusinessHoursMode.NO_HOURS)

    fun phoneOrDefault(phoneNumber: String?): String = defaultIfBlank(phoneNumber, optional)

    fun websiteOrDefault(website: String?): String = defaultIfBlank(website, optional)

    fun zipOrDefault(zip: String): String {
        val resId = chooseByDisabled(
            R.string.zip_code,
            R.string.zip_code_alternate
        )
        return defaultIfBlankRes(zip, resId)
    }
}

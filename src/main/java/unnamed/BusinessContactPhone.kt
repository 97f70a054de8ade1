package unnamed

import com.twitter.profilemodules.model.business.CountryIso

/**
 * A business profile's contact phone: the dial code (with its "+"), the number and its country.
 */
data class BusinessContactPhone(
    val countryCode: String,
    val number: String,
    val countryIso: CountryIso
)

/*
 * Holds the parts of a business address. Every field is nullable, so partial input can be
 * represented, and the geo location defaults to null when omitted.
 */
package unnamed

import com.twitter.profilemodules.model.business.CountryIso

data class BusinessAddressInput(
    val addressLine1: String?,
    val administrativeArea: String?,
    val postalCode: String?,
    val city: String?,
    val countryIso: CountryIso?,
    val businessGeo: BusinessGeo? = null
)

/*
 * Pairs a country's display name with its ISO code, serializable through kotlinx.serialization.
 */
package com.twitter.business.model.address

import com.twitter.profilemodules.model.business.CountryIso
import kotlinx.serialization.Serializable

@Serializable
data class BusinessAddressCountry(
    val countryName: String,
    val countryISO: CountryIso,
)

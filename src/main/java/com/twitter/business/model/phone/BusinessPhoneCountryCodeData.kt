/*
 * Carries one phone dialing code with its country name and CountryIso, serializable through
 * kotlinx.
 */
package com.twitter.business.model.phone

import com.twitter.profilemodules.model.business.CountryIso
import kotlinx.serialization.Serializable

@Serializable
data class BusinessPhoneCountryCodeData(
    val code: Int,
    val countryName: String,
    val countryIso: CountryIso
)

/*
 * Represents one entry a user can pick from a selection list: each variant pairs its display text
 * with the typed value behind it (a time zone, country, administrative area or phone country
 * code). The sealed, serializable hierarchy lets one list hold any mix of variants and be encoded
 * or decoded as a whole.
 */
package com.twitter.business.model.listselection

import com.twitter.business.model.address.BusinessAddressAdminArea
import com.twitter.business.model.address.BusinessAddressCountry
import com.twitter.business.model.phone.BusinessPhoneCountryCodeData
import java.util.TimeZone
import kotlinx.serialization.Serializable
import unnamed.TimeZoneSerializer

@Serializable
sealed class BusinessListSelectionData {
    /**
     * Shared label that every variant must supply, so list code can show any entry without
     * checking its subtype.
     */
    abstract val text: String

    /**
     * TimeZone has no built-in kotlinx serializer, so its field names TimeZoneSerializer
     * explicitly; without that, the serialization plugin cannot build a serializer for this class.
     */
    @Serializable
    data class BusinessTimezone(
        override val text: String,
        @Serializable(with = TimeZoneSerializer::class) val timezone: TimeZone,
    ) : BusinessListSelectionData()

    @Serializable
    data class Country(
        override val text: String,
        val country: BusinessAddressCountry,
    ) : BusinessListSelectionData()

    @Serializable
    data class AdminArea(
        override val text: String,
        val adminArea: BusinessAddressAdminArea,
    ) : BusinessListSelectionData()

    @Serializable
    data class PhoneCountryCode(
        override val text: String,
        val countryCodeData: BusinessPhoneCountryCodeData,
    ) : BusinessListSelectionData()
}

package com.twitter.business.api

import com.twitter.profilemodules.model.business.CountryIso

/**
 * The field of a business profile's contact information that an input screen edits.
 */
sealed class BusinessInputTextType {
    object Website : BusinessInputTextType()
    object Email : BusinessInputTextType()
    object Address : BusinessInputTextType()
    object City : BusinessInputTextType()
    object AdminArea : BusinessInputTextType()
    object PostalCode : BusinessInputTextType()

    /** A phone number, read and formatted for the given country. */
    data class Phone(val countryIso: CountryIso) : BusinessInputTextType()
}

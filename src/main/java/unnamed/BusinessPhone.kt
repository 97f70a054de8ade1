package unnamed

import com.twitter.profilemodules.model.business.CountryIso

/**
 * A business's contact phone as its profile's about module shows it: the dial code (digits, as
 * the phone data holds it), the national number and the number's country. The formatter's
 * fallback reads the code and number as [phoneCountryCode] and [phoneNumber].
 */
data class BusinessPhone(
    val countryCode: String?,
    val nationalNumber: String?,
    val countryIso: CountryIso?
) {
    val phoneCountryCode: String? get() = countryCode

    val phoneNumber: String? get() = nationalNumber
}

package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Formatter for [BusinessPhone] items
 */
class BusinessPhoneFormatter {

    private val phoneUtil: PhoneFormatUtil = PhoneFormatUtil()

    /**
     * Obtains an expected text representation of a phone number in case it cannot be parsed by phoneUtil.format() interface.
     */
    private fun formatFallbackPhone(businessContactPhone: BusinessPhone?): String {
        // The fallback reads phoneCountryCode and phoneNumber, not the countryCode and
        // nationalNumber used for parsing. Both must be non-empty, or "" is returned.
        businessContactPhone?.apply {
            val phoneCountryCode = this.phoneCountryCode
            val phoneNumber = this.phoneNumber

            if (!phoneCountryCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
                // There is some phone code but it does not start with the + symbol so adding it
                val phoneCountryCodePlusSign = "+${phoneCountryCode.removePrefix("+")}"
                // Phone number and phone code are separated by one space
                return "$phoneCountryCodePlusSign $phoneNumber"
            }
        }

        return ""
    }

    /**
     * Attempts to format given [BusinessPhone] in INTERNATIONAL format.
     * @param phone [BusinessPhone] to be formatted
     * @return formatted string or null in case of an invalid phone number
     */
    private fun formatInternational(phone: BusinessPhone): String? {
        // A null from parsing is handed to phoneUtil.format; a null result here sends format to
        // the fallback.
        return phoneUtil.format(parsePhoneNumber(phone), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

    /**
     * Parses spit phoneCountryCode and nationalNumber values from [BusinessPhone] to form a
     * de-composed [Phonenumber.PhoneNumber] object
     * @param bizPhone [BusinessPhone] to be parsed
     * @return de-composed phone number or null in case of an invalid [BusinessPhone] object
     */
    private fun parsePhoneNumber(bizPhone: BusinessPhone): Phonenumber.PhoneNumber? {
        // Both fields must be plain digits to parse. Example: "2071234567" works, but "207 123
        // 4567" gives null and leads to the fallback.
        val phoneCountryCode = bizPhone.countryCode?.toIntOrNull() // country code or null if not a number
        val nationalNumber = bizPhone.nationalNumber?.toLongOrNull() // national number or null if not a number

        if (phoneCountryCode == null || nationalNumber == null) {
            return null
        }

        val phoneNumber = Phonenumber.PhoneNumber()
        phoneNumber.setCountryCode(phoneCountryCode)
        phoneNumber.setNationalNumber(nationalNumber)

        return phoneNumber
    }

    /**
     * Business phone number formatter for a [BusinessPhone] object.
     * If a country code and phone number cannot be parsed from the object then given
     * [BusinessPhone.phoneCountryCode] and [BusinessPhone.phoneNumber] are returned
     * @param phone [BusinessPhone] object to be formatted
     * @return formatted phone number string
     */
    fun format(phone: BusinessPhone?): String {
        // A null phone, or one that fails international formatting, goes to the fallback, which
        // may return an empty string.
        return phone?.let { formatInternational(it) } ?: formatFallbackPhone(phone)
    }
}

/*
 * Checks and normalizes phone numbers with the libphonenumber utility from the provider, falling
 * back to false or to the raw input when parsing fails.
 */
package unnamed

import com.google.i18n.phonenumbers.NumberParseException

class PhoneNumberFormatter(private val phoneNumberUtilProvider: PhoneNumberUtilProvider) {

    fun isValidNumber(phone: String, countryIso: String?): Boolean = try {
        with(phoneNumberUtilProvider.get()) {
            isValidNumber(parse(phone, countryIso ?: ""))
        }
    } catch (ex: NumberParseException) {
        false
    }

    fun format(phone: String, countryIso: String): String = try {
        with(phoneNumberUtilProvider.get()) {
            // Keeps only the national digits, e.g. "(650) 555-0100" with "US" gives "6505550100".
            parse(phone, countryIso).nationalNumber.toString()
        }
    } catch (e: NumberParseException) {
        phone
    }
}

package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Formats phone numbers through libphonenumber's [PhoneNumberUtil]: a missing or invalid number
 * gives null, so that the caller can fall back to its own text.
 */
class PhoneFormatUtil(private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()) {

    fun format(number: Phonenumber.PhoneNumber?, format: PhoneNumberUtil.PhoneNumberFormat): String? =
        number?.takeIf { phoneNumberUtil.isValidNumber(it) }?.let { phoneNumberUtil.format(it, format) }
}

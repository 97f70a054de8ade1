package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Gives libphonenumber's [PhoneNumberUtil] (the one that the library keeps).
 */
class PhoneNumberUtilProvider {
    fun get(): PhoneNumberUtil = PhoneNumberUtil.getInstance()
}

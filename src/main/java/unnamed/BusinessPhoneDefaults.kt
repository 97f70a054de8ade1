package unnamed

import com.twitter.business.model.phone.BusinessPhoneInfoData
import com.twitter.profilemodules.model.business.CountryIso

class BusinessPhoneDefaults {


    companion object {
        val defaultCountry: CountryIso = CountryIso.default()

        /**
         * No backing field, so every read asks the current locale again and picks up locale
         * changes.
         */
        private val callingCodeFallback: Int
            /**
             * @return The calling code associated with the current locale's country.
             */
            get() {
                return PhoneNumberUtilProvider().get().r(LocaleUtils.currentCountry())
            }
        private val localeCountry: CountryIso
            /**
             * @return The alpha-2 ISO country code associated with the current locale's country.
             */
            get() = CountryIso.fromLocale()

        /**
         * Each read builds a new value with an empty number, CALL_AND_SMS, and the current default
         * code and country.
         */
        val phoneInfo: BusinessPhoneInfoData
            /**
             * 创建一个新的、空的phone信息
             *
             * @return The BusinessPhoneInfo creation.
             */
            get() = BusinessPhoneInfoData(
                this.countryCode,
                "",
                CallSmsType.CALL_AND_SMS,
                this.country
            )

        val countryCode: Int
            /**
             * 获取默认的phone calling code
             *
             * @return The defacto calling code.
             */
            get() = FeatureFlagChooser.chooseByDisabled(
                callingCodeFallback,
                1
            )

        val country: CountryIso
            /**
             * 获取默认的phone country iso
             *
             * @return The defacto country iso.
             */
            get() = FeatureFlagChooser.chooseByDisabled(localeCountry, defaultCountry)
    }
}

/*
 * Holds a locale as separate language, country, script and variant codes, turns it into a
 * java.util.Locale, and stores it through Serializer. Construction checks the code lengths, so a
 * bad value fails early, including one read back by Serializer.
 */
package unnamed

import java.util.Locale

data class AppLocale(
    val languageCode: String,
    val countryCode: String?,
    val scriptCode: String?,
    val variantCode: String?
) {

    init {
        // Accepts two- or three-letter language codes only. A code of any other length throws
        // IllegalArgumentException.
        require(languageCode.length in 2..3)
        require(countryCode == null || countryCode.length == 2)
    }

    fun toLocale(): Locale {
        return Locale.Builder()
            // "fil" is passed on as the older "tl" code
            .setLanguage(if (languageCode == "fil") "tl" else languageCode)
            .setRegion(countryCode ?: LocaleUtils.getDeviceCountryCode())
            .setScript(scriptCode)
            .setVariant(variantCode)
            .build()
    }

    object Serializer : ObjectSerializer2<AppLocale>() {
        override fun read(input: Input, versionNumber: Int): AppLocale {
            // Fields are read in the same order write stores them, so any change must be made in
            // both methods.
            val languageCode = input.readNotNullString()
            val countryCode = input.readString()
            val scriptCode = input.readString()
            val variantCode = input.readString()
            return AppLocale(languageCode, countryCode, scriptCode, variantCode)
        }

        override fun write(output: Output<out Output<*>>, appLocale: AppLocale) {
            output.writeString(appLocale.languageCode)
            output.writeString(appLocale.countryCode)
            output.writeString(appLocale.scriptCode)
            output.writeString(appLocale.variantCode)
        }
    }
}

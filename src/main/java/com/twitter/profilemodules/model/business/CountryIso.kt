/*
 * Wraps a country code string and turns it into a country name localized for the app, with
 * equality that ignores case. The constructor is private, so code here builds instances through
 * the companion factories and the binary serializer. Only of() checks that the code has two
 * letters. The serializer stores the raw code as one string.
 */
package com.twitter.profilemodules.model.business

import java.util.Locale
import kotlinx.serialization.Serializable
import unnamed.Input
import unnamed.LocaleUtils
import unnamed.ObjectSerializer2
import unnamed.Output

@Serializable
class CountryIso private constructor(
    val isoString: String
) {

    fun getLocalizedCountryName(): String {
        if (isoString.isEmpty()) return ""

        // An empty language plus the code as region lets the JDK name the country in the app's
        // locale, e.g. "de" under English gives "Germany".
        val countryName = Locale("", isoString).getDisplayCountry(LocaleUtils.getLocale())

        // Falls back to the raw code when the JDK yields an empty name.
        return if (countryName.isNotEmpty()) {
            countryName
        } else {
            isoString
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryIso) return false
        return isoString.equals(other.isoString, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Upper-casing with Locale.ROOT keeps hashes consistent with the case-insensitive equals,
        // so "us" and "US" hash alike.
        return isoString.uppercase(Locale.ROOT).hashCode()
    }

    override fun toString(): String {
        return "CountryIso(isoString='$isoString')"
    }

    companion object {
        /**
         * One cached instance is shared by every usCountry() call.
         */
        private val US_ISO = CountryIso("US")

        // Only two-letter codes are accepted; anything else yields null.
        @JvmStatic
        fun of(iso: String?): CountryIso? {
            if (iso == null || iso.length != 2) return null
            return CountryIso(iso)
        }

        fun deviceCountry(): CountryIso = CountryIso(LocaleUtils.getDeviceCountryCode())

        fun usCountry(): CountryIso = US_ISO

        @JvmField
        val SERIALIZER: ObjectSerializer2<CountryIso> =
            object : ObjectSerializer2<CountryIso>() {
                override fun deserialize(
                    input: Input,
                    versionNumber: Int
                ): CountryIso {
                    return CountryIso(input.readNotNullString())
                }

                override fun serialize(output: Output<*>, data: CountryIso) {
                    output.writeString(data.isoString)
                }

            }
    }
}

/*
 * Builds option lists for business profile forms: address countries from the JVM's ISO country
 * codes, phone country codes from the phone number utility's supported regions, and time zones
 * from the JVM's zone IDs or a fixed enum. Codes that CountryIso cannot parse are dropped, and
 * country names are localized to the device locale. Nothing is cached, so each call rebuilds its
 * list.
 */
package unnamed

import com.twitter.business.model.address.BusinessAddressCountry
import com.twitter.business.model.phone.BusinessPhoneCountryCodeData
import com.twitter.profilemodules.model.business.CountryIso
import java.util.Locale
import java.util.TimeZone

class CountryOptionsProvider {

    fun getAddressCountries() : List<BusinessAddressCountry> {
        val countries = Locale.getISOCountries().toList()

        // Countries whose display name comes back empty are dropped, and the rest follow
        // BusinessAddressCountry's own ordering.
        return countries.toList()
            .map(CountryIso.Companion::fromIsoString).filterNotNull()
            .map { BusinessAddressCountry(Locale("", it.isoString).getDisplayCountry(LocaleUtils.getDeviceLocale()), it) }
            .filter { it.countryName.isNotEmpty() }
            .sorted()
    }

    fun getPhoneCountryCodes(): List<BusinessPhoneCountryCodeData> {
        val pnu = PhoneNumberUtilProvider().get()

        val countries = pnu.supportedRegions.toList()

        // Unlike address countries, no empty-name filter is applied here, and the list is sorted
        // by display name.
        return countries.toList()
            .map(CountryIso.Companion::fromIsoString).filterNotNull()
            .map {
                BusinessPhoneCountryCodeData(
                    pnu.getCountryCodeForRegion(it.isoString),
                    Locale("", it.isoString).getDisplayCountry(LocaleUtils.getDeviceLocale()),
                    it
                )
            }
            .sortedBy { it.countryName }
    }

    fun getTimeZoneIds(): List<TimeZone> {
        val allTimeZoneIds = TimeZone.getAvailableIDs()
        // Keeps each available zone ID that matches no TimeZoneId entry's timeZoneName.
        val gmtTimeZoneIds = allTimeZoneIds
            .filter { timeZoneId -> !TimeZoneId.values().any { it.timeZoneName == timeZoneId } }

        return gmtTimeZoneIds.map { TimeZone.getTimeZone(it) }
    }

    fun getEnumTimeZones(): List<TimeZone> {
        return SupportedTimeZone.values().map { TimeZone.getTimeZone(it.timeZoneId) }
    }

    fun getAllOptions(): List<BusinessOptionType> = BusinessOptionType.values().toList()
}

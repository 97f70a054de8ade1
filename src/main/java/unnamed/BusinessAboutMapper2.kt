/*
 * Converts a business profile's about-module data into a venue input covering website, contact,
 * address, timezone and regular open times. map is the entry point and hands each section to its
 * own private helper. A null address or hours section in the source leaves the matching output
 * field null. Hours data feeds two outputs, because mapTimezone and mapHours both read it, and
 * each of them can return null on its own.
 */
package unnamed

import com.twitter.business.model.AboutModuleData
import com.twitter.business.model.address.BusinessAddressInfoData
import com.twitter.business.model.hours.BusinessHoursData
import com.twitter.business.model.phone.BusinessPhoneInfoData
import com.twitter.profilemodules.model.business.CountryIso

class BusinessAboutMapper2 : Mapper<AboutModuleData, BusinessVenueInput> {
    /**
     * Text fields go through cleanString and the country ISO is copied unchanged. The constructor
     * takes postcode before locality, so the argument order differs from the read order.
     */
    private fun mapAddress(addressInfoData: BusinessAddressInfoData): BusinessAddressInput {
        val address: String? = cleanString(addressInfoData.address)
        val region: String? = cleanString(addressInfoData.adminArea)
        val locality: String? = cleanString(addressInfoData.city)
        val country: CountryIso? = addressInfoData.countryIso
        val postcode = cleanString(addressInfoData.zipCode)

        return BusinessAddressInput(address, region, postcode, locality, country)
    }

    /**
     * Returns null only when there is neither a usable phone nor an email. An empty email string
     * counts as absent.
     */
    private fun mapContact(phoneInfoData: BusinessPhoneInfoData?, email: String?): BusinessContactInput? {
        // The explicit null check lets the compiler smart-cast phoneInfoData to non-null for
        // mapPhone.
        val businessPhone = if (hasPhoneNumber(phoneInfoData) && phoneInfoData != null) {
            mapPhone(phoneInfoData)
        } else {
            null
        }
        val businessEmail = if (email != null && email.isNotEmpty()) {
            BusinessContactEmail2(email)
        } else {
            null
        }

        return if ((businessPhone == null) && (businessEmail == null)) {
            null
        } else {
            BusinessContactInput(businessPhone, businessEmail)
        }
    }

    /**
     * The country code is prefixed with "+" by string concatenation, so a country code of 44
     * becomes "+44".
     */
    private fun mapPhone(phoneInfoData: BusinessPhoneInfoData): BusinessContactPhone {
        return BusinessContactPhone(
            "+" + phoneInfoData.countryCode,
            phoneInfoData.rawPhoneNumber,
            phoneInfoData.countryIso
        )
    }

    /**
     * NO_HOURS returns early, so the null branch of mapHoursType is never reached from here. Each
     * daily entry becomes one regular input, and each of its intervals becomes a from/to time
     * slot.
     */
    private fun mapHours(hoursData: BusinessHoursData): BusinessOpenTimesInput? {
        if (hoursData.hoursType == HoursType.NO_HOURS) {
            return null
        }
        val hoursType = mapHoursType(hoursData.hoursType)

        val regular = hoursData.dailyBusinessHours.map { dailyHours ->
            BusinessOpenTimesRegularInput(
                day = dailyHours.day,
                intervals = dailyHours.intervals.map { interval ->
                    TimeSlot(from = interval.start, to = interval.end)
                }
            )
        }

        return BusinessOpenTimesInput(hoursType, regular)
    }

    private fun mapHoursType(hoursType: HoursType): BusinessHoursType? {
        return when (hoursType) {
            HoursType.ALWAYS_OPEN -> BusinessHoursType.ALWAYS_OPEN
            HoursType.CUSTOM_HOURS -> BusinessHoursType.REGULAR_HOURS
            HoursType.NO_HOURS -> null
        }
    }

    /**
     * Only custom hours carry a timezone. Always-open and no-hours data give null, and so does a
     * timezone whose id is null.
     */
    private fun mapTimezone(hoursData: BusinessHoursData): BusinessTimezoneInput? {
        return if (hoursData.hoursType == HoursType.CUSTOM_HOURS) {
            hoursData.timezone.id?.let { id ->
                BusinessTimezoneInput(id)
            }
        } else {
            null
        }
    }

    /**
     * The cleaned string fills both fields of the website input. A null website, or one that
     * cleanString turns into null, yields null.
     */
    private fun mapWebsite(website: String?): BusinessWebsiteInput? {
        return website?.let { cleanString(it) }?.let {
            BusinessWebsiteInput(it, it)
        }
    }

    override fun map(input: AboutModuleData): BusinessVenueInput = BusinessVenueInput(
        publicStorefrontDetails = mapWebsite(input.currentWebsite),
        publicContactDetail = mapContact(input.phoneData, input.currentEmail),
        publicAddressDetail = input.addressData?.let { mapAddress(it) },
        timezone = input.hoursData?.let { mapTimezone(it) },
        regularOpenTimes = input.hoursData?.let { mapHours(it) }
    )
}

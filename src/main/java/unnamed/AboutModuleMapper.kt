/*
 * Converts an AboutModuleData into a ProfileModuleInfo that pairs the display data with a
 * contact-state config. map builds each field through a private helper that turns nullable input
 * into nullable output. Missing phone, hours, website or address data therefore leaves that field
 * null or empty instead of failing. The open/closed preview is taken from the constructor's
 * content args only when the input's hours equal the hours held in those args, so changed hours
 * never show a stale preview.
 */
package unnamed

import com.twitter.business.api.BusinessInfoContentViewArgs
import com.twitter.business.model.AboutModuleData
import com.twitter.business.model.address.BusinessAddressInfoData
import com.twitter.business.model.phone.BusinessPhoneInfoData
import com.twitter.business.model.phone.PreviewOpenTimesData
import java.util.TimeZone

class AboutModuleMapper(private val contentArgs: BusinessInfoContentViewArgs) :
    Mapper<AboutModuleData, ProfileModuleInfo> {
    override fun map(input: AboutModuleData): ProfileModuleInfo = ProfileModuleInfo(
        data = ProfileModuleData(
            contactInfo = buildContactInfo(input.phoneData, input.currentEmail),
            openTimes = buildOpenTimes(
                openTimesType = mapHoursType(input.hoursData?.hoursType),
                previewOpenTimesData = if (input.hoursData == contentArgs.aboutModuleData.hoursData) contentArgs.existingOpenTimesData else null,
            ),
            timeZone = buildTimeZone(input.hoursData?.timezone),
            website = buildWebsite(input.currentWebsite),
            address = buildAddress(input.addressData)
        ),
        contactState = buildContactState(
            input.phoneData?.contactMethod,
            input.currentEmail,
            input.addressData
        )
    )

    private fun buildContactState(
        contactMethod: CallSmsType?,
        currentEmail: String?,
        addressData: BusinessAddressInfoData?
    ): AboutProfileModuleConfig {
        val hasLocation = addressData != null
        // A null contact method makes both hasMessage and hasPhone false.
        val hasMessage = contactMethod?.supportsSms() ?: false
        val hasPhone = contactMethod?.supportsCall() ?: false
        // An empty string counts the same as null, so "" gives hasEmail false.
        val hasEmail = currentEmail.isNullOrEmpty().not()

        // Arguments are positional. The first is always null and the third always true, and the
        // flags follow in the order location, message, email, phone.
        return AboutProfileModuleConfig(
            null,
            hasLocation,
            true,
            hasMessage,
            hasEmail,
            hasPhone
        )
    }

    private fun buildContactInfo(phoneData: BusinessPhoneInfoData?, email: String?) =
        BusinessContact.of(buildPhoneInfo(phoneData), buildEmailInfo(email))

    private fun buildEmailInfo(email: String?) = BusinessContactEmail.fromString(email)

    private fun buildPhoneInfo(phoneData: BusinessPhoneInfoData?): BusinessPhone? =
        phoneData?.let { BusinessPhone(it.countryCode.toString(), it.rawPhoneNumber, it.countryIso) }

    private fun buildOpenTimes(
        openTimesType: OpenTimesType?,
        previewOpenTimesData: PreviewOpenTimesData?,
    ): BusinessOpenTimes =
        BusinessOpenTimes(
            openTimesType = openTimesType,
            isOpen = previewOpenTimesData?.isOpen,
            opens = previewOpenTimesData?.opens,
            closes = previewOpenTimesData?.closes,
            hours = emptyList(),
        )

    private fun buildTimeZone(timeZone: TimeZone?): BusinessTimeZone? =
        timeZone?.let { BusinessTimeZone(it.id) }

    /**
     * For example, CUSTOM_HOURS maps to REGULAR_HOURS, while a null mode or any mode other than
     * the two listed maps to null.
     */
    private fun mapHoursType(businessHoursType: BusinessHoursMode?): OpenTimesType? =
        when (businessHoursType) {
            BusinessHoursMode.ALWAYS_OPEN -> OpenTimesType.ALWAYS_OPEN
            BusinessHoursMode.CUSTOM_HOURS -> OpenTimesType.REGULAR_HOURS
            else -> null
        }

    private fun buildWebsite(url: String?) =
        url?.let { ButtonEntity.Builder().setUrl(it).build() }

    private fun buildAddress(addressData: BusinessAddressInfoData?) =
        addressData?.let {
            // region comes from adminArea and locality from city. subLocality is always null, and
            // formatted is computed by format from the whole address data.
            BusinessAddress(
                address = it.address,
                region = it.adminArea,
                postcode = it.zipCode,
                locality = it.city,
                country = it.countryIso,
                formatted = format(it),
                subLocality = null,
            )
        }
}

/*
 * Maps about-module data to two flags: whether texting and whether calling the business is
 * offered. Each needs a phone number and a contact method that supports that channel.
 */
package unnamed

import com.twitter.business.model.AboutModuleData
import com.twitter.business.model.phone.BusinessPhoneInfoData

class BusinessAboutMapper : Mapper<AboutModuleData, AboutProfileSmsCallConfig> {

    private fun canTextBusiness(phoneData: BusinessPhoneInfoData?): Boolean {
        // A null phoneData or contactMethod yields false instead of throwing.
        return hasPhoneNumber(phoneData) && (phoneData?.contactMethod?.supportsSms() ?: false)
    }

    private fun canCallBusiness(phoneData: BusinessPhoneInfoData?): Boolean {
        return hasPhoneNumber(phoneData) && (phoneData?.contactMethod?.supportsCall() ?: false)
    }

    override fun map(input: AboutModuleData): AboutProfileSmsCallConfig {
        return AboutProfileSmsCallConfig(
            canTextBusiness(input.phoneData),
            canCallBusiness(input.phoneData),
        )
    }
}

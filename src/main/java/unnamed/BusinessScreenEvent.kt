/*
 * Defines the closed set of events a business-profile screen can emit. These cover opening
 * address, hours, phone or text-input sub-flows with optional existing data, going back, closing,
 * finishing, or showing an error toast or validation dialog. Because the class is sealed, a
 * consumer's `when` over these events can be exhaustive.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.address.BusinessAddressInfoData
import com.twitter.business.model.hours.BusinessHoursData
import com.twitter.business.model.phone.BusinessPhoneInfoData

sealed class BusinessScreenEvent {
    data class LaunchAddressFlow(val addressInfoData: BusinessAddressInfoData?) : BusinessScreenEvent()
    data class LaunchHoursFlow(val businessHoursData: BusinessHoursData?) : BusinessScreenEvent()
    data class LaunchPhoneFlow(val phoneInfoData: BusinessPhoneInfoData?) : BusinessScreenEvent()
    /**
     * Names which text-input screen to open; populateWith may be null when there is no initial
     * value.
     */
    data class LaunchBusinessInputTextScreen(
        val type: BusinessInputTextType,
        val populateWith: String?
    ) : BusinessScreenEvent()

    object BackNavigation : BusinessScreenEvent()
    data class ShowErrorToast(val messageId: Int) : BusinessScreenEvent()
    /**
     * Defaults to false, so a plain FinishActivity() reports no module update unless the caller
     * passes true.
     */
    data class FinishActivity(val modulesWereUpdated: Boolean = false) : BusinessScreenEvent()
    object CloseFlow : BusinessScreenEvent()
    data class ShowValidationErrorDialog(val errorMessage: String) : BusinessScreenEvent()
}

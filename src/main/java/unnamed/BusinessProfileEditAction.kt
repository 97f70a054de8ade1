/*
 * Defines the events that drive business profile editing. Argument-free objects signal steps such
 * as starting, saving, clearing, cancelling or discarding, and data classes carry entered phone,
 * text, address or hours values. Because the class is sealed, all subtypes are declared here, so a
 * `when` over it can be exhaustive.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.address.BusinessAddressInfoData
import com.twitter.business.model.hours.BusinessHoursData
import com.twitter.business.model.phone.BusinessPhoneInfoData

sealed class BusinessProfileEditAction : EmptyMarker {
    object StartEditing : BusinessProfileEditAction()
    object EditingDismissed : BusinessProfileEditAction()
    object EditingFinished : BusinessProfileEditAction()
    object SaveRequested : BusinessProfileEditAction()
    object ClearRequested : BusinessProfileEditAction()
    object ValidationFailed : BusinessProfileEditAction()
    object CancelRequested : BusinessProfileEditAction()
    object DiscardRequested : BusinessProfileEditAction()
    object PhoneEditingStarted : BusinessProfileEditAction()
    object AddressEditingStarted : BusinessProfileEditAction()
    object HoursEditingStarted : BusinessProfileEditAction()
    /**
     * phoneInfoData is nullable, so this action may arrive without phone info.
     */
    data class PhoneInfoEntered(val phoneInfoData: BusinessPhoneInfoData?) :
        BusinessProfileEditAction()

    /**
     * type says which text field inputTextEntered belongs to.
     */
    data class TextEntered(val type: BusinessInputTextType, val inputTextEntered: String) :
        BusinessProfileEditAction()

    data class AddressEntered(val addressInfo: BusinessAddressInfoData) :
        BusinessProfileEditAction()

    data class HoursDataEntered(val hoursDataEntered: BusinessHoursData) :
        BusinessProfileEditAction()
}

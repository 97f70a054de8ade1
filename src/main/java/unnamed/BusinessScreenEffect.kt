/*
 * Closed set of one-off effects a business screen can emit: two singleton signals, plus
 * data-carrying cases for a list picker, a prefilled text input, finishing with optional phone
 * info, or invalid input.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.listselection.BusinessListSelectionData
import com.twitter.business.model.phone.BusinessPhoneInfoData

sealed class BusinessScreenEffect {

    object DismissScreen : BusinessScreenEffect()

    object CompleteFlow : BusinessScreenEffect()

    data class LaunchListSelectionScreen(
        val title: Int,
        val items: List<BusinessListSelectionData>,
        val dataType: ListSelectionDataType,
        val searchHint: Int
    ) : BusinessScreenEffect()

    /**
     * The default of null lets FinishActivity() finish with no phone data attached.
     */
    data class FinishActivity(
        val phoneInfoData: BusinessPhoneInfoData? = null
    ) : BusinessScreenEffect()

    data class LaunchBusinessInputTextScreen(
        val type: BusinessInputTextType,
        val populateWith: String
    ) : BusinessScreenEffect()

    data class InvalidInput(
        val messageId: Int
    ) : BusinessScreenEffect()
}

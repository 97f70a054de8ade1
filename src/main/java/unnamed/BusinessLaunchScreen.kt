/*
 * Defines the closed set of navigation events: open a list-selection screen, open a text-input
 * screen, finish with optional address data, or dismiss. A when over them can be exhaustive.
 */
package unnamed

import androidx.annotation.StringRes
import com.twitter.business.api.BusinessInputTextType
import com.twitter.business.model.address.BusinessAddressInfoData
import com.twitter.business.model.listselection.BusinessListSelectionData

/**
 * Events that launch a different screen or finish the activity.
 */
sealed class BusinessLaunchScreen {
    data class LaunchListSelectionScreen(
        @StringRes val title: Int,
        val items: List<BusinessListSelectionData>,
        val dataType: ListSelectionDataType,
        @StringRes val searchHint: Int
    ) : BusinessLaunchScreen()

    data class LaunchBusinessInputTextScreen(
        val type: BusinessInputTextType,
        val populateWith: String
    ) : BusinessLaunchScreen()

    /**
     * addressInfoData defaults to null, so finishing without a result needs no argument.
     */
    data class FinishActivity(val addressInfoData: BusinessAddressInfoData? = null) : BusinessLaunchScreen()

    object Dismissed : BusinessLaunchScreen()
}

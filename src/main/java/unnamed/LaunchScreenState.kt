/*
 * Closed set of launch states: two stateless objects (Saved, Dismissed) and three data variants,
 * carrying a time picker's initial HourMinute, list-selection screen inputs, or the final
 * BusinessHoursData.
 */
package unnamed

import com.twitter.business.model.hours.BusinessHoursData
import com.twitter.business.model.listselection.BusinessListSelectionData
import com.twitter.profilemodules.model.business.HourMinute

sealed class LaunchScreenState {
    object Saved : LaunchScreenState()

    data class LaunchTimePicker(val initialValue: HourMinute) : LaunchScreenState()

    data class LaunchListSelectionScreen(
        val title: Int,
        val items: List<BusinessListSelectionData>,
        val dataType: ListSelectionDataType,
        val searchHint: Int
    ) : LaunchScreenState()

    object Dismissed : LaunchScreenState()

    data class Finish(val data: BusinessHoursData) : LaunchScreenState()
}

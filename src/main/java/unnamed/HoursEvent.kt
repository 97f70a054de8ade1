/*
 * Lists the events of a business-hours editor as a sealed class, so a when over HoursEvent can
 * cover every case. Events that carry a day, interval index, time or timezone are data classes
 * compared by value. The reset, cancel, done and clear-all events carry nothing and are singleton
 * objects.
 */
package unnamed

import com.twitter.business.model.hours.IntervalPosition
import com.twitter.profilemodules.model.business.DayOfWeek
import com.twitter.profilemodules.model.business.HourMinute
import java.util.TimeZone

internal sealed class HoursEvent {
    data class HoursTypeToggled(val type: BusinessHoursMode) : HoursEvent()
    data class DayToggled(val day: DayOfWeek) : HoursEvent()
    data class AddHoursClicked(val day: DayOfWeek) : HoursEvent()
    data class TimeClicked(val day: DayOfWeek, val intervalIndex: Int, val time: HourMinute, val intervalPosition: IntervalPosition) : HoursEvent()
    data class TimeSelected(val selection: HourMinute) : HoursEvent()
    data class RemoveHourClicked(val day: DayOfWeek, val intervalIndex: Int) : HoursEvent()
    data class TimezoneSelected(val timezone: TimeZone) : HoursEvent()
    object ResetClicked: HoursEvent()
    object CancelClicked : HoursEvent()
    object DoneClicked: HoursEvent()
    object ClearAllClicked: HoursEvent()
}

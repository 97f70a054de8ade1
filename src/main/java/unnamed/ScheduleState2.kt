/*
 * Schedule outcomes: confirm with a start time, dismiss, or cancel.
 */
package unnamed

sealed class ScheduleState2 {
    data class ConfirmSchedule(val scheduledStartTime: Long) : ScheduleState2()
    object Dismiss : ScheduleState2()
    object Cancel : ScheduleState2()
}

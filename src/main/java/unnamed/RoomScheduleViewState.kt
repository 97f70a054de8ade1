/*
 * Immutable state for scheduling a room; only the scheduled time has no default, so every instance
 * must supply a Calendar.
 */
package unnamed

import java.util.Calendar

data class RoomScheduleViewState(
        val isEnabled: Boolean = false,
        val privacyControl: Int = 0,
        val description: String? = null,
        val roomScheduledTime: Calendar,
        val showingDatePicker: Boolean = false,
        val showingTimePicker: Boolean = false,
        val ticketCreationEnabled: Boolean = false,
        val isSpaceRecording: Boolean = false,
        val isSpaceClippable: Boolean = false
) : ViewState2

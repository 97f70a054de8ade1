/*
 * Defines the closed set of events for editing a space. Steps without data are singleton objects,
 * and the three events that carry a name or a start time are data classes, so a when over
 * SpaceEditEvent can be exhaustive.
 */
package unnamed

import java.util.Calendar

sealed class SpaceEditEvent : EmptyMarker7 {
    object SpaceEditStarted : SpaceEditEvent()
    object SpaceEditRetried : SpaceEditEvent()
    object SpaceEditSaved : SpaceEditEvent()
    object SpaceEditClosed : SpaceEditEvent()
    object SpaceEditReset : SpaceEditEvent()
    object SpaceEditCleared : SpaceEditEvent()
    object SpaceEditCancelled : SpaceEditEvent()
    object SpaceEditDismissed : SpaceEditEvent()
    object SpaceEditAccepted : SpaceEditEvent()

    data class EditSpaceConfirmed(val spaceName: String) : SpaceEditEvent()
    data class SpaceNameChanged(val newSpaceName: String) : SpaceEditEvent()
    data class ScheduledStartAtUpdated(val scheduledStartAt: Calendar) : SpaceEditEvent()
}

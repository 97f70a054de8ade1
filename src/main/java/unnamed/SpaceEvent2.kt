/*
 * Lists a space flow's events as a sealed hierarchy. Events without arguments are singleton
 * objects; the name-field event carries the text, and the date and time dialog events carry the
 * scheduled start as a Calendar.
 */
package unnamed

import java.util.Calendar

sealed class SpaceEvent2 {
    object Opened : SpaceEvent2()

    object Closed : SpaceEvent2()

    object Cancelled : SpaceEvent2()

    object Confirmed : SpaceEvent2()

    object Started : SpaceEvent2()

    object Stopped : SpaceEvent2()

    object Saved : SpaceEvent2()

    object Reset : SpaceEvent2()

    object Refreshed : SpaceEvent2()

    object Loaded : SpaceEvent2()

    data class SetSpaceNameFieldText(val spaceName: String) : SpaceEvent2()

    data class ShowTimeDialog(val scheduledStartAt: Calendar) : SpaceEvent2()

    data class ShowDateDialog(val scheduledStartAt: Calendar) : SpaceEvent2()
}

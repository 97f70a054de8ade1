package unnamed

/** What the cohost's switch-to-listening sheet sends: switch to listening, or cancel. */
sealed class RoomCohostSwitchToListeningViewEvent {
    object SwitchToListeningClicked : RoomCohostSwitchToListeningViewEvent()
    object CancelClicked : RoomCohostSwitchToListeningViewEvent()
}

package unnamed

/** The one-off effects of the cohost's switch-to-listening sheet; the sheet handles none yet. */
sealed class RoomCohostSwitchToListeningViewEffect

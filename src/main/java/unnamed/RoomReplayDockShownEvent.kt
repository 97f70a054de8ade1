package unnamed

/**
 * Sent when a space's replay dock is shown.
 */
class RoomReplayDockShownEvent

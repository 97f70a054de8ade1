package unnamed

/** The common type of a playable item's controls, which [VideoPlaybackControls] extends. */
interface PlaybackBase

package unnamed

/**
 * The quality of the stream that a player plays (`PlaybackController4.getStreamQuality`); declares no members, as no caller reads one.
 */
interface StreamQuality

package unnamed

/**
 * seekTo takes its position in seconds and accepts null.
 */
interface VideoPlaybackControls : PlaybackBase {
  /**
   * Seek to the given position.
   */
  fun seekTo(timecodeSec: Long?)

  /**
   * Returns the video width.
   */
  val width: Int
  /**
   * Returns the video height.
   */
  val height: Int
  /**
   * Returns the volume of the video audio.
   */
  val volume: Float

  companion object
}

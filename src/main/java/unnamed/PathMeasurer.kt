package unnamed

/**
 * [PathMeasurer] can calculate length of [Path2] and get a segment of that [Path2]
 * between two distances.
 */
interface PathMeasurer {
  val length: Float
  /**
   * Distances are measured along the path given to setPath. The segment between them is written
   * into destination.
   */
  fun getPath(startDistance: Float, stopDistance: Float, destination: Path2, startWithMoveTo: Boolean): Boolean

  fun setPath(mPath: Path2, forceClosed: Boolean)
}

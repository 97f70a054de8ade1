package unnamed

/**
 * The factors by which a [TimeOffset] scales its milliseconds; [Default] keeps them as given.
 */
object OffsetType {
    const val Default: Int = 1
}

package unnamed

/**
 * Policy object that determines a timeout duration.
 */
interface TimeoutPolicy {
  /**
   * Determine the timeout duration according to the type of data present.
   *
   * @param originalTimeoutMillis default timeout duration.
   */
  fun extendTimeout(
    originalTimeoutMillis: Long,
    containsIcons: Boolean,
    containsText: Boolean,
    containsControls: Boolean
  ): Long
}

package unnamed

enum class BroadcastState2(val label: kotlin.String) {
  CANCELED("Canceled"),

  NOT_STARTED("NotStarted"),

  PUBLISHED("Published"),

  RUNNING("Running"),

  TIMED_OUT("TimedOut"),

  ENDED("Ended"),

  REFUNDED("Refunded"),

  /**
   * Fallback returned by fromLabel for labels that match nothing.
   */
  NO_STATE("");

  companion object {

    /**
     * Returns the [BroadcastState2] from the given string label, returning [NO_STATE] if
     * the label was unknown.
     */
    fun fromLabel(state: kotlin.String): BroadcastState2 {
      // An exact, case-sensitive match: "running" finds nothing and yields NO_STATE.
      return BroadcastState2.values().firstOrNull { it.label == state } ?: NO_STATE
    }
  }
}

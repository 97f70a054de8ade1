/*
 * Wraps a reason string; unknown() returns one shared "Unknown" instance.
 */
package unnamed

class ErrorReason(val reason: String) {
  companion object {
    private val unknownReason = ErrorReason("Unknown")
    fun unknown() = unknownReason
  }
}

/*
 * Wraps a reason string; UNKNOWN is one shared default instance.
 */
package unnamed

class FailureReason(val reason: String) {
    companion object {
        val UNKNOWN = FailureReason("Unknown")
    }
}

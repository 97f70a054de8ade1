/*
 * Wraps a reason string; the shared UNKNOWN instance holds "Unknown".
 */
package unnamed

class StatusReason(val reason: String) {
    companion object {
        val UNKNOWN = StatusReason("Unknown")
    }
}

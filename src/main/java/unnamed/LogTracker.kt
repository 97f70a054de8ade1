/*
 * Takes strings, client events, flags, tracking maps and host, path and response triples. No
 * method reads or keeps its arguments.
 */
package unnamed

/** Logging hooks that do nothing. */
object LogTracker {

    fun logData(data: String) {
    }

    fun logEvent(event: ClientEvent) {
    }

    fun logFlag(flag: Boolean) {
    }

    fun logMap(map: TrackingMap) {
    }

    fun logResult(host: Host, path: String, result: ApiResponse<*, *>) {
    }
}

/*
 * Sealed error event type; LogError wraps a single throwable.
 */
package unnamed

sealed class ErrorEvent {

    data class LogError(
        val throwable: Throwable,
    ) : ErrorEvent()
}

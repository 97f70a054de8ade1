/*
 * Task results; every outcome except NOT_COMPLETED counts as completed, UNKNOWN included.
 */
package unnamed

public enum class TaskOutcome(public val isCompleted: Boolean) {
    SUCCEEDED(isCompleted = true),

    ABORTED(isCompleted = true),

    FAILED(isCompleted = true),

    UNKNOWN(isCompleted = true),

    NOT_COMPLETED(isCompleted = false),
}

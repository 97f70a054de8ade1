/*
 * Describes a task from outside: its id, name, priority, start time, active and paused flags,
 * contexts, dispatcher and timestamped annotations. cancel and stop each report their outcome as a
 * Boolean.
 */
package unnamed

interface Task {
    val annotations: List<PctAnnotation>

    val context: TaskContext

    val dispatcher: TaskOutcome

    val executionContext: ExecutionContext

    val id: Long

    val isActive: Boolean

    val isPaused: Boolean

    val name: String

    val priority: Int

    val startTime: Long

    fun cancel(): Boolean

    fun hasAnnotation(description: String): Boolean

    fun isOfType(type: TraceStatus): Boolean

    fun stop(): Boolean

    /**
     * The data class is public, but only code in this module can create it.
     */
    data class ExecutionContext
    internal constructor(val threadName: String)

    data class PctAnnotation(
            val time: Long,
            val description: String)

    companion object
}

package unnamed

import android.content.Intent

/** Carries a flow's state to the screen of its next subtask. */
object TaskContextIntents {
    /** The extra's name is inferred: no file holds it. */
    private const val EXTRA_TASK_CONTEXT = "extra_task_context"

    @JvmStatic
    fun put(intent: Intent, taskContext: TaskContext) {
        intent.putExtra(EXTRA_TASK_CONTEXT, ByteSerializer.serialize(taskContext, TaskContext.SERIALIZER))
    }
}

package unnamed

import java.io.IOException

/**
 * Holds information about the current task that is being launched.
 */
class TaskContext(builder: TaskContextBuilder) {
    /** The task object itself. */
    val task: Task3 = builder.task
    /** The subtask ID that we are currently on */
    val currentSubtaskId: String = builder.currentSubtaskId ?: task.firstSubtaskId
    /** The history of subtask IDs that we have completed so far */
    val subtaskHistory: List<String> = builder.subtaskHistory ?: emptyList()
    /** The chain of input actions that we have done so far */
    val inputActionMap: Map<String, InputAction> = builder.inputActionMap ?: mapOf()
    /** The chain of input actions that we have done on previous tasks */
    val previousInputActions: Map<String, InputAction> = builder.previousInputActions ?: mapOf()
    /** The way that we navigated to this subtask. */
    val subtaskNavigationContext: SubtaskNavigationContext? = builder.subtaskNavigationContext
    /** Whether this is the first onboarding task in the current flow or not. */
    val firstTaskInFlow: Boolean = builder.firstTaskInFlow
    /** The current subtask we are on */
    val currentSubtask: OnboardingSubtask<*> =
        requireNotNull(task.getSubtask(currentSubtaskId))
    /** All the input actions up to the current subtask. Includes the previous task's input actions. */
    val allInputActions: Map<String, InputAction> = previousInputActions + inputActionMap

    /** Navigate to a new subtask with the given navigation context */
    fun navigateTo(subtaskId: String, subtaskNavigationContext: SubtaskNavigationContext?): TaskContext {
        // Copies every field, so history and input actions carry over and only the subtask and
        // navigation context change. A null ID falls back to the task's first subtask; an ID the
        // task doesn't know makes requireNotNull throw during construction.
        return TaskContextBuilder(this)
            .withCurrentSubtask(subtaskId)
            .withSubtaskNavigationContext(subtaskNavigationContext)
            .build()
    }

    /** Start a new task, carrying over all input actions done so far */
    fun withTask(newTask: Task3): TaskContext {
        // Uses a fresh builder, so the new task starts at its first subtask with empty history, no
        // navigation context and firstTaskInFlow false. Every action so far, including earlier
        // previous ones, becomes previousInputActions.
        return TaskContextBuilder()
            .withTask(newTask)
            .withPreviousInputActions(allInputActions)
            .build()
    }

    /** Pop the task context back to the previous subtask */
    fun popUntil(popUntilSubtask: OnboardingSubtask<*>): TaskContext {
        // indexOf takes the first match, and subList(0, index) drops that subtask and everything
        // after it. Example: history [a, b, c] popped to b leaves [a].
        val index = subtaskHistory.indexOf(popUntilSubtask.subtaskId)
        if (index >= 0) {
            val currentNavigationHistory = subtaskHistory.subList(0, index)
            // Keeps actions only for the surviving IDs. IDs with no recorded action are dropped,
            // and currentSubtaskId is not changed.
            val newInputActionMap = currentNavigationHistory.associateWith {
                subtaskId ->
                inputActionMap[subtaskId]
            }.filterNotNullValues()
            return TaskContextBuilder(this)
                .withSubtaskHistory(currentNavigationHistory)
                .withInputActionMap(newInputActionMap)
                .build()
        } else {
            // A subtask missing from history is reported, not thrown, and the caller gets this
            // same instance back.
            ErrorReporter.reportError(
                IllegalStateException("Couldn't find subtask ${popUntilSubtask.subtaskId} in navigation history")
            )
            return this
        }
    }

    /** Removes the destination subtask from the navigation history */
    fun trimHistoryTo(destinationSubtask: OnboardingSubtask<*>): TaskContext {
        // Removing one element from a List drops only its first occurrence. Any later repeats of
        // the ID stay in history.
        return TaskContextBuilder(this)
            .withSubtaskHistory(subtaskHistory - destinationSubtask.subtaskId)
            .build()
    }

    /**
     * Record an input with the given subtask ID, or with the current subtask if none is given.
     */
    fun withInputAction(currentInputAction: InputAction, subtaskId: String?): TaskContext {
        // A second action for the same ID replaces the first in the map. The history still appends
        // it, so an ID can appear there more than once.
        val saveSubtaskId = subtaskId ?: currentSubtaskId
        val newInputActionMap = inputActionMap + (saveSubtaskId to currentInputAction)
        val newSubtaskHistory = subtaskHistory + saveSubtaskId
        return TaskContextBuilder(this)
            .withSubtaskHistory(newSubtaskHistory)
            .withInputActionMap(newInputActionMap)
            .build()
    }

    /**
     * Fields left null are defaulted by the TaskContext constructor. Only task must be set.
     */
    class TaskContextBuilder() : ObjectBuilder<TaskContext>() {
        lateinit var task: Task3
        var currentSubtaskId: String? = null
        var subtaskHistory: List<String>? = null
        var inputActionMap: Map<String, InputAction>? = null
        var previousInputActions: Map<String, InputAction>? = null
        var subtaskNavigationContext: SubtaskNavigationContext? = null
        var firstTaskInFlow: Boolean = false

        constructor(taskContext: TaskContext) : this() {
            task = taskContext.task
            currentSubtaskId = taskContext.currentSubtaskId
            subtaskHistory = taskContext.subtaskHistory
            inputActionMap = taskContext.inputActionMap
            previousInputActions = taskContext.previousInputActions
            subtaskNavigationContext = taskContext.subtaskNavigationContext
            firstTaskInFlow = taskContext.firstTaskInFlow
        }

        fun withPreviousInputActions(previousInputActions: Map<String, InputAction>?): TaskContextBuilder {
            this.previousInputActions = previousInputActions
            return this
        }

        fun withSubtaskHistory(subtaskHistory: List<String>?): TaskContextBuilder {
            this.subtaskHistory = subtaskHistory
            return this
        }

        fun withSubtaskNavigationContext(subtaskNavigationContext: SubtaskNavigationContext?): TaskContextBuilder {
            this.subtaskNavigationContext = subtaskNavigationContext
            return this
        }

        fun withTask(task: Task3): TaskContextBuilder {
            this.task = task
            return this
        }

        fun withCurrentSubtask(currentSubtask: String?): TaskContextBuilder {
            this.currentSubtaskId = currentSubtask
            return this
        }

        fun withInputActionMap(inputActionMap: Map<String, InputAction>?): TaskContextBuilder {
            this.inputActionMap = inputActionMap
            return this
        }

        fun withFirstTaskInFlow(firstTaskInFlow: Boolean): TaskContextBuilder {
            this.firstTaskInFlow = firstTaskInFlow
            return this
        }

        override fun createInstance(): TaskContext {
            return TaskContext(this)
        }

        override fun isValidBase(): Boolean {
            // Without this check, building with no task would fail with an uninitialized lateinit
            // access inside createInstance.
            return this::task.isInitialized && super.isValidBase()
        }
    }

    class Serializer : SerializerBase<TaskContext, TaskContextBuilder>() {

        override fun newBuilder(): TaskContextBuilder = TaskContextBuilder()

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(input: Input, builder: TaskContextBuilder, version: Int) {
            // The stream has no field names, so this read order must match writeFields exactly.
            builder.withTask(input.readNotNullObject(Task3.SERIALIZER))
                .withCurrentSubtask(input.readString())
                .withSubtaskHistory(input.readNullable(CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)))
                .withInputActionMap(
                    input.readNullable(
                        CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, InputAction.SERIALIZER)
                    )
                )
                .withPreviousInputActions(
                    input.readNullable(
                        CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, InputAction.SERIALIZER)
                    )
                )
                .withSubtaskNavigationContext(input.readNullable(SubtaskNavigationContext.SERIALIZER))
                .withFirstTaskInFlow(input.readBoolean())
        }

        @Throws(IOException::class)
        override fun writeFields(output: Output<*>, taskContext: TaskContext) {
            // The order here must mirror readFields. Adding or reordering a field breaks reading
            // of data already stored.
            output.write(taskContext.task, Task3.SERIALIZER)
                .writeString(taskContext.currentSubtaskId)
                .write(
                    taskContext.subtaskHistory,
                    CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)
                )
                .write(taskContext.inputActionMap, CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, InputAction.SERIALIZER))
                .write(taskContext.previousInputActions, CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, InputAction.SERIALIZER))
                .write(taskContext.subtaskNavigationContext, SubtaskNavigationContext.SERIALIZER)
                .writeBoolean(taskContext.firstTaskInFlow)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER = Serializer()
    }
}

/** The entries whose value is not null. */
private fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

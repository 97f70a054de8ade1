package unnamed

import javax.inject.Provider

/**
 * Runs a subtask that has no screen of its own (a download, a web check, a jump to its link): the
 * flow's [SubtaskDispatcher] hands the current subtask to the first [Factory] that matches it.
 */
interface SubtaskHandler<S : OnboardingSubtask<*>> {
    fun handle(subtask: S)

    /** Matches the subtasks of [subtaskClass] and hands each to a handler that [handler] makes. */
    open class Factory<S : OnboardingSubtask<*>>(
        private val subtaskClass: Class<S>,
        private val handler: Provider<out SubtaskHandler<S>>
    ) {
        fun matches(subtask: OnboardingSubtask<*>): Boolean = subtaskClass.isInstance(subtask)

        fun handle(subtask: OnboardingSubtask<*>) {
            handler.get().handle(subtaskClass.cast(subtask))
        }
    }
}

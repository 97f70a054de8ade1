package unnamed

import kotlinx.coroutines.Job

/**
 * Utility class for jobs that inherit a flag from one of the parents.
 */
open class InheritedFlagNode(parent: Job?) : ActiveJob(true), ErrorRetryPolicy {
    /**
     * Must stay above hasAncestorFlag: Kotlin runs initializers in source order and that walk
     * reads parentHandle.
     */
    init {
        initParent(parent)
    }

    /**
     * Computed once; later flag changes on ancestors are not seen.
     */
    private val hasAncestorFlag: Boolean = run {
        // walk up the chain of parent jobs until one has the flag set
        var handle: ActiveJob? = (parentHandle as? JobBoundHandler)?.job ?: return@run false
        while (handle != null) {
            if (handle.hasFlag())
                return@run true
            handle = (handle.parentHandle as? JobBoundHandler)?.job
        }
        false
    }

    override fun hasFlag(): Boolean = hasAncestorFlag

    override fun completesOnCancel(): Boolean = true

    override fun shouldRetry(exception: Throwable): Boolean = tryHandle(ResultWrapper(exception))
}

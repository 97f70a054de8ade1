/*
 * A Runnable carrying a submission time and a task context; the no-argument constructor uses 0 and
 * TaskContexts.DEFAULT.
 */
package unnamed

abstract class PrioritizedRunnable(@JvmField var submissionTime: Long, @JvmField var taskContext: CountedResource) : Runnable{
    constructor() : this(0, TaskContexts.DEFAULT)
}

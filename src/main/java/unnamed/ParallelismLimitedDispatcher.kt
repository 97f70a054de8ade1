/*
 * Limits how many queued tasks run at once on an underlying dispatcher. dispatch adds each task to
 * a shared lock-free queue and, while fewer than parallelism workers are running, submits this
 * object as a new worker. Each worker drains the queue, and runningWorkers is changed only under
 * this object's lock. Delay comes from the underlying dispatcher, or from the main dispatcher if
 * that one has none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
class ParallelismLimitedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher(), Runnable, Delay by (dispatcher as? Delay ?: MainDispatcherHolder.getMainDispatcher()) {

    private val taskQueue = LockFreeQueue<Runnable>(false)

    @Volatile
    private var runningWorkers = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // enqueue reads the count without the lock, so tryAcquireWorker checks it again under the
        // lock before a worker starts.
        if (!enqueue(block) && tryAcquireWorker()) {
            dispatcher.dispatch(this, this)
        }
    }

    private fun enqueue(block: Runnable): Boolean {
        taskQueue.addLast(block)
        return runningWorkers >= parallelism
    }

    private fun tryAcquireWorker(): Boolean = synchronized(this) {
        if (runningWorkers >= parallelism) {
            return@synchronized false
        }
        ++runningWorkers
        return@synchronized true
    }

    override fun run() {
        var fairnessCounter = 0
        while (true) {
            fairnessCounter = 0
            while (true) {
                val runnable = taskQueue.removeFirstOrNull() ?: break
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    handleCoroutineException(EmptyContext, e)
                }
                ++fairnessCounter
                // After 16 tasks, the worker resubmits itself when the dispatcher asks for a
                // dispatch, which frees the thread while it keeps its worker slot.
                if (fairnessCounter >= 16 && dispatcher.isDispatchNeeded(this)) {
                    dispatcher.dispatch(this, this)
                    return // Resubmit itself
                }
            }
            synchronized(this) {
                --runningWorkers
                // The worker releases its slot, but if a task arrived in the meantime it takes the
                // slot back and drains again, so that task still runs.
                if (taskQueue.size() == 0) return
                ++runningWorkers
            }
        }
    }
}

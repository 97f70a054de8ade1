package unnamed

import kotlinx.coroutines.scheduling.CoroutineScheduler

/**
 * Coroutine dispatcher that runs blocks on its own [CoroutineScheduler].
 *
 * @param corePoolSize core number of threads in thread pool
 * @param maxPoolSize max number of threads in thread pool
 * @param idleWorkerKeepAliveNs number of nanoseconds before an idle worker thread is terminated
 * @param schedulerName name of the scheduler
 */
open class LimitingDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String,
) : ResourceHolder() {

    /**
     * Created once at construction; every dispatch and enqueue on this instance goes to this
     * scheduler.
     */
    private var scheduler = createScheduler()

    private fun createScheduler(): CoroutineScheduler {
        return CoroutineScheduler(
            corePoolSize,
            maxPoolSize,
            idleWorkerKeepAliveNs,
            schedulerName
        )
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block)

    /**
     * Unlike dispatch, which drops the coroutine context, this passes the task context and
     * tailDispatch flag through to the scheduler.
     */
    fun enqueue(block: Runnable, context: CountedResource, tailDispatch: Boolean) {
        scheduler.dispatch(block, context, tailDispatch)
    }
}

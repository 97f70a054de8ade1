/*
 * Event-loop base that can wake its owner thread and passes delayed resumes to DefaultExecutor.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

abstract class ThreadWakingScheduler : EventLoop() {
    protected open fun scheduleResume(timeMillis: Long, continuation: EventLoopImplBase.DelayedTask) {
        DefaultExecutor.schedule(timeMillis, continuation)
    }

    protected abstract fun getOwnerThread(): Thread

    /**
     * Unparks the owner thread unless it is the currently running thread.
     */
    protected fun unparkOwnerThread() {
        val ownerThread = getOwnerThread()
        // Skipped on the owner thread itself, since a thread that is running is not parked.
        if (Thread.currentThread() !== ownerThread) {
            SharedInstanceHolder.getInstance()
            LockSupport.unpark(ownerThread)
        }
    }
}

/*
 * Removes a batch of items in two phases and reports each step to an optional callback. Each item
 * is first asked synchronously through onDelete whether to proceed. Those returning true are then
 * dismissed in parallel on the IO scheduler, and onComplete fires once with the elapsed time of
 * the whole batch.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Scheduler

class BatchContentRemover(
    private val ioScheduler: Scheduler,
    private val systemClock: SystemClock2
) : ItemSubmitter {
    override fun submitItems(contentRemovers: Iterable<DeleteListener>, state: Boolean, callback: TransferCallback?) {
        callback?.onStart()
        val batchStartTime = systemClock.now()

        // An item whose onDelete throws is reported through onFailure and dropped, so one bad item
        // does not stop the rest.
        val itemsToRemove = contentRemovers.filter { item ->
            try {
                item.onDelete(state)
            } catch (error: Throwable) {
                callback?.onFailure(item, error)
                false
            }
        }

        // Each job reports its own error and then completes, so the merged Completable still
        // completes and onComplete runs even when some dismissals fail.
        val completableJobs = itemsToRemove.map { item ->
            BackgroundExecutor.execute(ioScheduler) {
                    val itemStartTime = systemClock.now()
                    callback?.onQueued(item)
                    item.onDismiss()
                    callback?.onProgress(item, systemClock.now() - itemStartTime)
                }
                .doOnError { throwable -> callback?.onFailure(item, throwable) }
                .onErrorComplete()
        }

        Completable.merge(completableJobs)
            .subscribe { callback?.onComplete(systemClock.now() - batchStartTime) }
    }
}

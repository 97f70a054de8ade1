/*
 * Reports a transfer's lifecycle. Queue, progress and failure events carry a DeleteListener, and
 * progress and completion carry byte counts.
 */
package unnamed

interface TransferCallback {
    fun onStart()

    fun onQueued(info: DeleteListener)

    fun onProgress(
        info: DeleteListener,
        bytes: Long
    )

    fun onFailure(
        info: DeleteListener,
        throwable: Throwable
    )

    fun onComplete(bytes: Long)
}

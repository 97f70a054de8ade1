/*
 * Shared listener that ignores both completion and cancellation callbacks.
 */
package unnamed

object NoOpResultListener : Completable2 {

    override fun complete(resultType: ButtonType, result: Any?) {
        // no-op
    }

    override fun cancel() {
        // no-op
    }
}

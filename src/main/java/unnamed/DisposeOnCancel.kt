/*
 * When invoked with any cause, disposes the wrapped handle.
 */
package unnamed

class DisposeOnCancel(private val handle: Disposable2) : JobBoundHandler() {
    override fun invoke4(cause: Throwable) = handle.dispose()
}

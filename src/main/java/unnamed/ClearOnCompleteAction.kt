package unnamed

/**
 * Clears the passed [CompositeDisposable2] on complete
 */
class ClearOnCompleteAction(private val disposables: CompositeDisposable2) : Action2 {
    /**
     * Disposes everything in the container once the stream completes.
     */
    override fun run() = disposables.clear()
}

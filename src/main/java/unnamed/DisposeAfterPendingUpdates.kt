package unnamed

/**
 * Disposes the whole bag on completion, including the subscription that triggered this.
 */
class DisposeAfterPendingUpdates(
    private val disposables: DisposableBag
) : CompletionAction {
    override fun run() {
        disposables.dispose()
    }
}

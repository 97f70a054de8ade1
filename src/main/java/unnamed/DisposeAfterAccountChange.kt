package unnamed

import io.reactivex.functions.Action

/**
 * Disposes the whole bag on completion, including the subscription that triggered this.
 */
class DisposeAfterAccountChange(
    private val disposables: DisposableBag
) : Action {
    override fun run() {
        disposables.dispose()
    }
}

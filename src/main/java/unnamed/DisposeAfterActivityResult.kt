/*
 * RxJava Action that disposes the given CompositeDisposable once the activity-result stream
 * completes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class DisposeAfterActivityResult(
    private val disposables: CompositeDisposable
) : Action {
    override fun run() {
        disposables.dispose()
    }
}

/*
 * Passes only activity results whose request code matches to the callback; each call subscribes to
 * a fresh event stream, and the subscription disposes itself once that stream completes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

fun EventSource<ActivityResult>.observeActivityResult(requestCode: Int, onNext: Callback4<ActivityResult>) {
    subscribeActivityResult(requestCode, onNext::run)
}

fun EventSource<ActivityResult>.subscribeActivityResult(
    requestCode: Int,
    onNext: (ActivityResult) -> Unit
) {
    onEvent()
        .filter { matchesRequestCode(requestCode, it) }
        .also {
            // The disposable is never returned, so callers cannot cancel it and only completion
            // releases it.
            CompositeDisposable().apply {
                add(it.doOnComplete { dispose() }.subscribe { onNext.invoke(it) })
            }
        }
}

private fun matchesRequestCode(requestCode: Int, result: ActivityResult): Boolean {
    return result.requestCode == requestCode
}

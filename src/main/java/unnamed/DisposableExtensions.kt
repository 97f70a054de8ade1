package unnamed

import io.reactivex.disposables.Disposable

/**
 * Returns the receiver, so the call can close a subscription chain.
 */
fun Disposable.addTo(compositeDisposable: d37): Disposable {
    compositeDisposable.a(this)
    return this
}

operator fun d37.plusAssign(disposable: Disposable) {
    this.a(disposable)
}

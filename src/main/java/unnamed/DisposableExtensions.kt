package unnamed

/**
 * Returns the receiver, so the call can close a subscription chain.
 */
fun nae.addTo(compositeDisposable: d37): nae {
    compositeDisposable.a(this)
    return this
}

operator fun d37.plusAssign(disposable: nae) {
    this.a(disposable)
}

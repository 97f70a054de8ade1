/*
 * Wraps an EventSource so that its observable stops once the given CompletionSource completes,
 * using takeUntilCompletable.
 */
package unnamed

fun <T> EventSource<T>.scopeTo(completable: CompletionSource): EventSource<T> {
    return EventSource { this.scopeCompletable(completable) }
}

private fun <T> EventSource<T>.scopeCompletable(completable: CompletionSource): io.reactivex.Observable<T> {
    return takeUntilCompletable(observe(), completable.observeComplete())
}

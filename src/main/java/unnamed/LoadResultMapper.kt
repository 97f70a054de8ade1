/*
 * Adapts an Observable into LoadResult values: each item becomes a LoadedResult, and an error
 * becomes one final FailedResult. A LoadingResult optionally comes first.
 */
package unnamed

import io.reactivex.Observable

fun <T> Observable<T>.mapWithLoading(startWithLoading: Boolean): Observable<LoadResult<T>> {
    return this
        .map { it.toSuccess() }
        .onErrorReturn { it.toError() }
        .applyIf(startWithLoading) { startWith(LoadingResult) }
}

private fun <T> T.toSuccess(): LoadResult<T> =
    LoadedResult(this)

private fun <T> Throwable.toError(): LoadResult<T> =
    FailedResult(this)

package unnamed

import io.reactivex.Observable

/** What result navigators share: their successful results alone, from all their results. */
object AsyncResultDefaults {

    @JvmStatic
    fun <R : Any> observeResult(handler: AsyncResultHandler<*, R>): Observable<R> =
        handler.observeResults().ofType(Result3.Result::class.java).map {
            @Suppress("UNCHECKED_CAST")
            (it as Result3.Result<R>).result
        }
}

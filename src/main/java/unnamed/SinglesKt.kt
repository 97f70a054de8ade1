package unnamed

/**
 * flatMapSingle emits each result as its Single succeeds, so order may differ from the source.
 */
fun <T : Any> io.reactivex.Observable<u100<T>>.mergeAllSingles(): io.reactivex.Observable<T> = flatMapSingle { it }

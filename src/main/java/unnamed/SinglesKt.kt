package unnamed

/**
 * flatMapSingle emits each result as its Single succeeds, so order may differ from the source.
 */
fun <T : Any> io.reactivex.a<u100<T>>.mergeAllSingles(): io.reactivex.a<T> = flatMapSingle { it }

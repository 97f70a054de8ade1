package unnamed

/**
 * Provides an [io.reactivex.Observable] of [ObservableSourceValue].
 */
interface ObservableSource {

    /**
     * Returns a stream, and subscribers receive each ObservableSourceValue it emits.
     */
    fun observe(): io.reactivex.Observable<ObservableSourceValue>

}

package unnamed

/**
 * Provides an [io.reactivex.a] of [ObservableSourceValue].
 */
interface ObservableSource {

    /**
     * Returns a stream, and subscribers receive each ObservableSourceValue it emits.
     */
    fun observe(): io.reactivex.a<ObservableSourceValue>

}

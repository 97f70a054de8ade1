package unnamed

/**
 * Finishes the current screen: with the result that it hands back to the screen that started it
 * ([setResult] and its other names), with what [write] put in the result so far ([flush]), or
 * cancelled ([cancel]). [ActivityResultFinisher] finishes an activity so.
 */
interface ResultSink {
    /**
     * Returns a ResultSink, so writes can be chained.
     */
    fun <E> write(resultWriter: ResultWriter<E>, data: E): ResultSink
    fun setResult(contentViewResult: ContentViewResult)
    fun cancel()
    fun flush()

    fun setListener(contentViewResult: ContentViewResult) = setResult(contentViewResult)
    fun finishWithResult(contentViewResult: ContentViewResult) = setResult(contentViewResult)
    fun write(contentViewResult: ContentViewResult) = setResult(contentViewResult)
    fun finish() = flush()

    /** The names that the screens' result dispatcher (NavigationGraph2) gives them. */
    fun <E> setResult(resultWriter: ResultWriter<E>, data: E): ResultSink = write(resultWriter, data)
    fun dispatch(contentViewResult: ContentViewResult) = setResult(contentViewResult)
    fun dispatch() = flush()
}

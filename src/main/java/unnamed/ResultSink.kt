package unnamed

interface ResultSink {
    /**
     * Returns a ResultSink, so writes can be chained.
     */
    fun <E> write(resultWriter: ResultWriter<E>, data: E): ResultSink
    fun setListener(listener: ResultListener)
    fun cancel()
    fun flush()
}

package unnamed

/**
 * Adapts a lambda to ValueSink. accept runs the callback directly on the caller's thread.
 */
class CallbackConsumer<T>(private val callback: (T) -> Unit) : ValueSink<T> {
    override fun accept(item: T) {
        callback.invoke(item)
    }
}

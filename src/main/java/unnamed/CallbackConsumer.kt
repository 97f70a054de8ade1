package unnamed

/**
 * Adapts a lambda to ItemConsumer. accept runs the callback directly on the caller's thread.
 */
class CallbackConsumer<T>(private val callback: (T) -> Unit) : ItemConsumer<T> {
    override fun accept(item: T) {
        callback.invoke(item)
    }
}

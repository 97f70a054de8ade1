package unnamed

interface CoroutineContext2 {
    /** Returns the element with the given [key] from this context or `null`. */
    operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to current accumulator value and each element of this context.
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns the context containing elements of this context except the element with the given [key].
     */
    fun minusKey(key: Key<*>): CoroutineContext2

    /**
     * Key for the elements of [CoroutineContext2]. [E] is a type of element with this key.
     */
    interface Key<E : Element>

    /**
     * An element of the [CoroutineContext2]. An element of the coroutine context is a singleton context by itself.
     */
    interface Element : CoroutineContext2 {
        /**
         * A key of this coroutine context element.
         */
        val key: Key<*>

        /**
         * An element is a single-entry context: it returns itself only for its own key.
         */
        override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing an element's own key leaves the empty context; any other key leaves it
         * unchanged.
         */
        override fun minusKey(key: Key<*>): CoroutineContext2 =
            if (this.key == key) EmptyContext else this
    }

    /**
     * Adds a context to this context; its elements replace those with the same key.
     */
    operator fun plus(context: CoroutineContext2): CoroutineContext2 = when {
        // Adding the empty context returns this unchanged.
        context === EmptyContext -> this
        else -> context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Folding starts from this, and each element of the added context first drops any
            // entry with the same key.
            when {
                removed === EmptyContext -> element
                else -> {
                    // the interceptor is kept as the last element
                    val interceptor = removed[DispatchingContinuationInterceptor]
                    if (interceptor == null) CombinedCoroutineContext(removed, element)
                    else {
                        val left = removed.minusKey(DispatchingContinuationInterceptor)
                        when {
                            left === EmptyContext -> CombinedCoroutineContext(element, interceptor)
                            else -> CombinedCoroutineContext(CombinedCoroutineContext(left, element), interceptor)
                        }
                    }
                }
            }
        }
    }
}

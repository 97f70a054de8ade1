package unnamed

/**
 * Creates a [ThreadLoop] bound to the current thread.
 *
 * @return the new [ThreadLoop]
 */
fun create(): ThreadLoop {
    // Captures the calling thread at creation, not the thread that later uses it.
    return ThreadHolder(Thread.currentThread())
}

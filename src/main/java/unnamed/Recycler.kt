package unnamed

/**
 * Gives back a resource that is no longer used, such as a bitmap's pixel memory.
 */
fun interface Recycler<T> {
    fun recycle(source: T)
}

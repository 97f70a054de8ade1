package unnamed

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A simple pool of objects that keeps WeakReferences, and allows them to be acquired and released.
 * Objects that have been garbage collected are dropped from the pool.
 *
 * This class is not thread-safe.
 */
class WeakPool<T> {

    private val pool = ArrayList<Reference<T>>(INITIAL_SIZE)

    /**
     * A WeakReference registered with this queue is enqueued once its object is collected, which
     * lets expungeStaleRefs find and drop it.
     */
    private val queue = ReferenceQueue<T>()

    /**
     * Removes the references whose objects have been garbage collected from the pool.
     */
    @Suppress("UNCHECKED_CAST")
    private fun expungeStaleRefs() {
        while (true) {
            val ref = queue.poll() ?: break
            // Reference does not override equals, so this removes that exact entry; each removal
            // scans the list.
            pool.remove(ref as Reference<T>)
        }
    }

    /**
     * Returns the size of the pool.
     */
    fun size(): Int {
        expungeStaleRefs()
        // The count can still include references that are cleared but not yet enqueued.
        return pool.size
    }

    /**
     * Removes the last element in the pool that is still reachable and returns it, or null if there is none.
     */
    fun acquire(): T? {
        expungeStaleRefs()

        // Pops from the end. A cleared reference gives null and is discarded, and the loop moves
        // on to the next one.
        while (pool.isNotEmpty()) {
            pool.removeAt(pool.size - 1).get()?.let {
                return@acquire it
            }
        }

        return null
    }

    /**
     * Places an element back into the pool so it can be reused.
     */
    fun release(element: T) {
        expungeStaleRefs()
        pool.add(WeakReference(element, queue))
    }

    companion object {
        private const val INITIAL_SIZE = 16
    }
}

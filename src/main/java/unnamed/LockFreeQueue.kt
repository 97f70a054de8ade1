/*
 * Implements a queue as a chain of Segment objects, with _cur pointing at the segment in use. Each
 * operation works on the current segment. When that segment cannot serve the call, the operation
 * asks it for its next segment, tries to swing _cur there with a compare-and-set, and then
 * retries.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = Segment<E>(8, singleConsumer)

    fun addLast(element: E): Boolean {
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val curValue: Segment<E> = _cur as Segment<E>
            // 0: added, 1: segment frozen, move on to the next one, 2: queue closed
            when (curValue.tryAddLast(element)) {
                0 -> return true
                1 -> {
                    val newValue: Segment<E> = curValue.next()
                    // The compare-and-set result is ignored: if another thread has already moved
                    // _cur, the loop simply rereads it.
                    CUR_UPDATER.compareAndSet(this, curValue, newValue)
                }
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val curValue: Segment<E> = _cur as Segment<E>
            // true once this segment is closed, false while it is frozen: move on to the next one
            if (curValue.close()) {
                return
            }
            val newValue: Segment<E> = curValue.next()
            CUR_UPDATER.compareAndSet(this, curValue, newValue)
        }
    }

    fun size(): Int {
        @Suppress("UNCHECKED_CAST")
        return (_cur as Segment<E>).size()
    }

    fun removeFirstOrNull(): E? {
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val curValue: Segment<E> = _cur as Segment<E>
            val result: Any? = curValue.tryRemoveFirst()
            // Any result other than EMPTY_MARKER, null included, ends the loop and is returned to
            // the caller.
            if (result !== Segment.EMPTY_MARKER) {
                @Suppress("UNCHECKED_CAST")
                return result as E?
            }
            val newValue: Segment<E> = curValue.next()
            CUR_UPDATER.compareAndSet(this, curValue, newValue)
        }
    }

    companion object {
        /**
         * The updater finds _cur by its string name, so renaming the field makes updater creation
         * fail at runtime.
         */
        private val CUR_UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater<LockFreeQueue<*>, Any>(
                LockFreeQueue::class.java, Any::class.java, "_cur"
            )
    }
}

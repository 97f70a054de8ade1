package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Recycled segments are kept in buckets chosen by thread id. Each bucket is capped at SEGMENT_SIZE
 * bytes.
 */
object SegmentPool {
    private const val SEGMENT_SIZE = 64 * 1024

    /**
     * Sentinel placed at a bucket head while take() holds it. recycle() gives up when it sees it.
     */
    private val LOCKED_SEGMENT = zwy(ByteArray(0), 0, 0, false, false)

    // A power of two, so a thread id masked with BUCKET_COUNT - 1 selects a bucket.
    private val BUCKET_COUNT: Int = Integer.highestOneBit(
        Runtime.getRuntime().availableProcessors() * 2 - 1
    )

    private val buckets: Array<AtomicReference<zwy?>> =
        Array(BUCKET_COUNT) { AtomicReference() }

    private fun currentBucket(): AtomicReference<zwy?> {
        // With 4 CPUs, highestOneBit(7) gives 4 buckets, so thread id 13 maps to bucket 13 and 3,
        // which is 1.
        return buckets[(Thread.currentThread().id and (BUCKET_COUNT - 1).toLong()).toInt()]
    }

    /**
     * Adds [segment] to the pool if there is capacity to do so.
     *
     * @throws IllegalArgumentException if the segment's f or g link is set.
     */
    @JvmStatic
    fun recycle(segment: zwy) {
        require(segment.f == null && segment.g == null)
        // Segments with d set are never pooled.
        if (segment.d) return
        val bucket = currentBucket()
        val oldHead = bucket.get()
        if (oldHead === LOCKED_SEGMENT) return // A take() operation holds the lock.
        val oldByteCount = oldHead?.c ?: 0
        if (oldByteCount >= SEGMENT_SIZE) {
            return // The pool is already full enough. This segment will be GC'd.
        }

        // Set the segment's next segment (there is not yet a concurrency risk).
        segment.f = oldHead

        // The head's limit holds the number of bytes kept in the pool.
        segment.b = 0
        // Each pooled segment adds 8192 to the head's total. Seven segments make 57344, which is
        // still under 65536, so a bucket holds at most 8.
        segment.c = oldByteCount + 8192
        if (!bucket.compareAndSet(oldHead, segment)) {
            // Someone else is ahead of us. This segment will be GC'd instead of pooled.
            segment.f = null // Break the 'next' pointer we configured above.
        }
    }

    /** Take an unused zwy from the pool.  */
    @JvmStatic
    fun take(): zwy {
        val bucket = currentBucket()
        // Hold the lock by swapping the head of the pool for the sentinel.
        val LOCKED_SEGMENT = LOCKED_SEGMENT
        // Swapping in the sentinel is the lock. A concurrent take() sees the sentinel and
        // allocates instead.
        val result = bucket.getAndSet(LOCKED_SEGMENT)
        when {
            result === LOCKED_SEGMENT -> {
                // Another take() holds the lock. Allocate a new zwy.
                return zwy()
            }
            result == null -> {
                // The pool was empty.
                bucket.set(null) // Remove the sentinel we configured above.
                return zwy() // Allocate a new zwy.
            }
            else -> {
                // We got a zwy. Update the head to point to this zwy's next.
                bucket.set(result.f)
                // Clearing the link and limit drops the pool total, and lets the segment pass
                // recycle()'s check later.
                result.f = null
                result.c = 0
                return result
            }
        }
    }
}

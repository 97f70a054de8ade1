package unnamed

import android.view.View
import kotlin.math.ceil
import kotlin.math.floor

/**
 * A QuotaController that is responsible for delegating scrolls and [flings][awaitAvailable] to a
 * [View]'s nested scrolling pipeline.
 */
class NestedScrollFling(private val view: View) :
    QuotaController {

    init {
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(view, true)
    }

    override suspend fun awaitConsumed(
        consumed: FlingVelocity,
        available: FlingVelocity
    ): FlingVelocity {
        // Adds nothing to the interface's default handling of post-fling velocity.
        return super.awaitConsumed(consumed, available)
    }

    override suspend fun awaitAvailable(available: FlingVelocity): FlingVelocity {
        // The fling counts as consumed when either the pre-fling or the fling was handled.
        val notConsumed = !flinger.dispatchNestedPreFling(available.x * -1, available.y * -1) &&
            !flinger.dispatchNestedFling(available.x * -1, available.y * -1, true)
        // Ends each active nested scroll, checking type 0 and then type 1, so both types are
        // stopped when both are active.
        if (flinger.hasNestedScrollingParentForType(0)) {
            flinger.stopNestedScrollForType(0)
        }
        if (flinger.hasNestedScrollingParentForType(1)) {
            flinger.stopNestedScrollForType(1)
        }
        return if (notConsumed) FlingVelocity.Zero else available
    }

    override fun grantAvailable(
        available: Offset,
        source: Int
    ): Offset {
        // Dispatches only when a nested parent accepts the scroll. Otherwise Offset.Zero reports
        // nothing consumed.
        if (flinger.startNestedScrollForType(toFlags(available), source.isSpecified)) {
            // Deltas are rounded away from zero and negated.
            val pre = rotationArray
            // The shared array is cleared first so values left by an earlier dispatch aren't read
            // as this one's consumption.
            pre.fill(0)
            // For example, available.x of 2.3 is sent as -3, and -2.3 is sent as 3.
            flinger.dispatchNestedPreScrollForType(
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1,
                pre,
                null,
                source.isSpecified,
            )
            return (pre.consumePreScroll(available))
        }
        return (Offset.Zero)
    }

    override fun onConsumed(
        consumed: Offset,
        available: Offset,
        source: Int
    ): Offset {
        // Same guard as grantAvailable. The parent writes what it used into the cleared array,
        // which is then turned into the returned Offset.
        if (flinger.startNestedScrollForType(toFlags(available), source.isSpecified)) {
            // Deltas are rounded away from zero and negated.
            val pre = rotationArray
            pre.fill(0)
            flinger.dispatchNestedScroll(
                (if (consumed.x >= 0f) ceil(consumed.x) else floor(consumed.x)).toInt() * -1,
                (if (consumed.y >= 0f) ceil(consumed.y) else floor(consumed.y)).toInt() * -1,
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1,
                null,
                source.isSpecified,
                pre,
            )
            return (pre.consumePreScroll(available))
        }
        return (Offset.Zero)
    }

    /**
     * Lazy without locking, so the first access must not race across threads.
     */
    private val flinger: NestedScrollingHelper by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        NestedScrollingHelper(view).apply {
            isNestedScrollingEnabled = true
        }
    }

    /**
     * One two-slot array is reused by every dispatch instead of allocating per scroll event.
     */
    private val rotationArray: IntArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }
}

/*
 * Forwards each of the four intrinsic size queries to the current wun policy, passing
 * layoutNode.Y(), layoutNode.L() and the given width or height. A policy given to updateFrom is
 * held in pendingMeasurePolicy until the first query. That query wraps it in snapshot state, and
 * later updates are written into that state instead.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Answers intrinsic size queries for [layoutNode] using the current measure policy.
 */
class IntrinsicSizer(val layoutNode: bml) {
    private var measurePolicyState: MutableState<wun>? = null
    private var pendingMeasurePolicy: wun? = null

    // The policy is kept in snapshot state once it is first queried.
    private fun currentMeasurePolicy(): wun {
        // The first query creates the state from the pending policy. If updateFrom has never been
        // called, it throws IllegalStateException.
        val state = measurePolicyState ?: mutableStateOf(
            pendingMeasurePolicy
                ?: error("Intrinsic size is queried but there is no measure policy in place.")
        )
        measurePolicyState = state
        return state.value
    }

    fun maxIntrinsicHeight(width: Int): Int =
        currentMeasurePolicy().d(layoutNode.Y(), layoutNode.L(), width)

    fun maxIntrinsicWidth(height: Int): Int =
        currentMeasurePolicy().a(layoutNode.Y(), layoutNode.L(), height)

    fun minIntrinsicHeight(width: Int): Int =
        currentMeasurePolicy().e(layoutNode.Y(), layoutNode.L(), width)

    fun minIntrinsicWidth(height: Int): Int =
        currentMeasurePolicy().c(layoutNode.Y(), layoutNode.L(), height)

    /**
     * Once the state exists, pendingMeasurePolicy is no longer read, so every update after the
     * first query must go through the state.
     */
    fun updateFrom(measurePolicy: wun) {
        val state = measurePolicyState
        if (state != null) {
            state.value = measurePolicy
        } else {
            pendingMeasurePolicy = measurePolicy
        }
    }

    private companion object
}

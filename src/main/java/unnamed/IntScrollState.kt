package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.Saver
import kotlin.math.roundToInt

/**
 * A [ScrollableState] that uses a `Int` to pass around the current scroll value in pixels. The value
 * coming in deltas is always in `Float` but as the number of pixels is always a whole number we
 * store it as an `Int` and coerce the new value to the max value. The fractional part left after
 * rounding is carried over to the next delta.
 */
internal class IntScrollState(initial: Int) : ScrollableState {

    /**
     * Sub-pixel remainder from the last rounding, added to the next delta. roundToInt keeps it
     * within -0.5 to 0.5.
     */
    private var residualDelta: Float = 0f

    /**
     * current scroll position value in pixels
     */
    val value: Int
        get() = offsetState.value

    /**
     * maximum scroll position the @see [value] can take
     */
    val maxValue: Int
        get() = maxState.value

    /**
     * neverEqualPolicy makes every write notify readers, even when the value is the same.
     */
    private val offsetState = mutableStateOf(initial, neverEqualPolicy())
    /**
     * Unbounded until setMaxValue is called.
     */
    private val maxState = mutableStateOf(Int.MAX_VALUE, neverEqualPolicy())

    private val scrollableState = ScrollableState { f: Float ->
        consume(f)
    }

    val mutatorMutex: MutableInteractionSource = MutableInteractionSource()

    private fun updateOffsetValue(newOffset: Int) {
        offsetState.value = newOffset
    }

    fun setMaxValue(newMax: Int) {
        maxState.value = newMax
        // Pulls the offset back when the maximum shrinks below it.
        if (value > newMax) {
            updateOffsetValue(newMax)
        }
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        scrollableState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    /**
     * Computes the delta to apply in the current position then updates
     * [value] and returns the consumed delta
     *
     * @param delta raw delta to apply
     * @return actually consumed delta
     */
    private fun consume(delta: Float): Float {
        // Example: value 10, delta 2.7, residual 0 gives absolute 12.7. The offset moves 3, and
        // residual becomes -0.3.
        val absolute = value + delta + residualDelta
        val newValue = absolute.coerceIn(0f, maxValue.toFloat())
        val deltaToConsume = newValue - value
        val convertToInt = deltaToConsume.roundToInt()
        residualDelta = deltaToConsume - convertToInt
        updateOffsetValue(value + convertToInt)
        // When clamped, only the part that fit is reported as consumed. Otherwise the raw delta is
        // returned, without the residual.
        return if (absolute != newValue) deltaToConsume else delta
    }

    companion object {
        /**
         * Only the offset is saved. On restore, the max resets to Int.MAX_VALUE and the residual
         * resets to 0.
         */
        val SAVER: Saver<IntScrollState, *> = Saver(
            save = { it.value },
            restore = { IntScrollState(it) }
        )
    }
}

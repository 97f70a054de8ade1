package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.mutableStateOf

/**
 * A state object for a swipe-to-refresh indicator.
 *
 * @param isRefreshing the initial value for [SwipeRefreshState.isRefreshing]
 */
class SwipeRefreshState(isRefreshing: Boolean) {
    private val _indicatorOffset = Animatable(0f)
    /**
     * Serializes writes to the offset, so a drag and an animation never move it at the same time.
     */
    private val mutatorMutex = MutatorMutex()

    private val _isRefreshing = mutableStateOf(isRefreshing)
    private val _isSwipeInProgress = mutableStateOf(false)

    /**
     * The current offset for the indicator.
     */
    val indicatorOffset: Float get() = _indicatorOffset.value

    /**
     * Whether this [SwipeRefreshState] is currently refreshing or not.
     */
    var isRefreshing: Boolean
        get() = _isRefreshing.value
        set(value) {
            _isRefreshing.value = value
        }

    /**
     * Whether a swipe/drag is currently in progress.
     */
    var isSwipeInProgress: Boolean
        get() = _isSwipeInProgress.value
        set(value) {
            _isSwipeInProgress.value = value
        }

    /**
     * Animate the offset for the indicator to the given value.
     */
    suspend fun animateOffsetTo(offset: Float) {
        mutatorMutex.mutate {
            _indicatorOffset.animateTo(offset)
        }
    }

    /**
     * Dispatch scroll delta on the offset value.
     */
    suspend fun dispatchScrollDelta(delta: Float) {
        // UserInput outranks the default priority used by animateOffsetTo. A drag cancels a
        // running animation, and an animation started during a drag is cancelled instead.
        mutatorMutex.mutate(MutatePriority.UserInput) {
            // Moves the offset without animating and without clamping, e.g. offset 40 with delta
            // -15 gives 25.
            _indicatorOffset.snapTo(_indicatorOffset.value + delta)
        }
    }
}

/*
 * Holds the open or closed position of a swipeable element, handing dragging and animation to an
 * anchored swipe state built with the default swipe animation and the caller's confirmation check.
 */
package unnamed

class OpenCloseSwipeState(
        initialValue: SwipeValue,
        confirmStateChange: (SwipeValue) -> Boolean,
) {
    private val draggableState = AnchoredSwipeState(
        initialValue = initialValue,
        animationSpec = SwipeAnimationDefaults.animationSpec,
        confirmStateChange = confirmStateChange,
    )

    val state: AnchoredSwipeState<SwipeValue> get() = draggableState

    suspend fun animateTo(targetValue: SwipeValue, anim: MotionSpec<Float>) {
        draggableState.animateTo(targetValue, anim)
    }

    suspend fun close() {
        animateTo(SwipeValue.Closed, SwipeAnimationDefaults.animationSpec)
    }

    val isOpen: Boolean get() = state.currentValue == SwipeValue.Open

    val currentValue get() = draggableState.currentValue

    val offset get() = draggableState.offset

    companion object {
        /**
         * Saves only the current value; restoring builds a new state at that value, so an offset
         * mid-drag is not kept.
         */
        fun createSaver(
                confirmStateChange: (SwipeValue) -> Boolean,
        ) = Saver<OpenCloseSwipeState, SwipeValue>(
            save = { it.currentValue },
            restore = { OpenCloseSwipeState(it, confirmStateChange) },
        )
    }
}

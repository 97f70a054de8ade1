/*
 * Holds an index and four edge offsets in Compose mutable state. Reading a property during
 * composition subscribes to it, and each write recomposes those readers.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

internal class GestureOffsetState {
    /**
     * Starts at index 0 with every offset at 0f. Each setter writes straight into its own state,
     * with no range checks.
     */
    private val indexState = mutableStateOf(0)
    private val leftOffsetState = mutableStateOf(0f)
    private val topOffsetState = mutableStateOf(0f)
    private val rightOffsetState = mutableStateOf(0f)
    private val bottomOffsetState = mutableStateOf(0f)

    var index: Int
        get() = indexState.value
        set(value) {
            indexState.value = value
        }

    var leftOffset: Float
        get() = leftOffsetState.value
        set(value) {
            leftOffsetState.value = value
        }

    var topOffset: Float
        get() = topOffsetState.value
        set(value) {
            topOffsetState.value = value
        }

    var rightOffset: Float
        get() = rightOffsetState.value
        set(value) {
            rightOffsetState.value = value
        }

    var bottomOffset: Float
        get() = bottomOffsetState.value
        set(value) {
            bottomOffsetState.value = value
        }
}

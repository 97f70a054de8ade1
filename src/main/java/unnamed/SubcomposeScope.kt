package unnamed

import androidx.compose.runtime.Composable

/** Measuring scope that can also subcompose content. */
interface SubcomposeScope : MeasuringScope {
    /**
     * Composes the [content] and returns the list of [MeasurableNode]s it emits.
     *
     * @param slotId Id of the slot the [content] is composed for.
     * @param content The composable content to subcompose.
     */
    fun subcompose(
        slotId: Any?,
        content: @Composable () -> Unit,
    ): List<MeasurableNode>
}

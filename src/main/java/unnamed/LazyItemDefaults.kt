/*
 * Supplies a composable that remembers a velocity animation for a settings state's layout. It
 * fills omitted decay, fraction, selector and threshold arguments with defaults and always passes
 * the start offset.
 */
package unnamed

import androidx.compose.runtime.Composable

object LazyItemDefaults {

    /**
     * The default selector measures the laid-out span as end offset minus start offset; for
     * example, start 100 and end 400 give 300f.
     */
    private val layoutSizeSelector: (LayoutInfo) -> Float = { layoutInfo ->
        layoutInfo.endOffset().toFloat() - layoutInfo.startOffset()
    }

    /**
     * Remembers a [VelocityAnimation] for [state], using defaults for the omitted arguments.
     */
    @Composable
    fun rememberSizeFraction(
        state: SettingsState,
        decay: AnimatableConverter<Float> = rememberFlingDecay(),
        fraction: ViewTransformer<Float> = ViewTransformerDefaults.getDefault(),
        selector: (LayoutInfo) -> Float = layoutSizeSelector,
        threshold: Float = Dimension.of(0)
    ): VelocityAnimation = rememberVelocityAnimation(
        pixelSize = state.layoutState(),
        offset = LayoutOffsets.startOffset,
        threshold = threshold,
        initialVelocity = decay,
        contentSize = fraction,
        selector = selector
    )
}

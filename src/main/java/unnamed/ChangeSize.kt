package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/**
 * Default Animation holder for animating size changed
 * @param alignment [Alignment] when the size change
 * @param size Function that maps the initial [IntSize] to the target [IntSize]
 * @param animationSpec The animation that the change should use
 * @param clip Whether the parent clips its children, i.e. doesn't show the children that are out of bounds
 */
data class ChangeSize(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: FiniteAnimationSpec<IntSize>,
    val clip: Boolean
)

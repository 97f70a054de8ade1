package unnamed

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the enter transition of the target content, the exit transition of the initial content,
 * the z-index of the target content and an optional [SizeTransform].
 */
class AnimatedContentTransform(
    val targetContentEnter: EnterTransition,
    val initialContentExit: ExitTransition,
    targetContentZIndex: Float = 0f,
    sizeTransform: SizeTransform? = SizeTransform()
) {
    /**
     * Optional size transform applied between the initial and the target content.
     */
    var sizeTransform: SizeTransform? = sizeTransform
        /**
         * Only this class can replace the size transform. It is non-null unless null is passed,
         * because the default is a new SizeTransform.
         */
        private set

    /**
     * Z-index of the target content, kept in snapshot state.
     */
    val zIndex by mutableStateOf(targetContentZIndex)
}

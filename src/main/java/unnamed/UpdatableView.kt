package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Generalizes any ui component that has an update method.
 */
interface UpdatableView : ContentDrawScope {
    /**
     * Called to refresh the component; implementations decide what to redraw.
     */
    fun onUpdate()
}

/*
 * Implements GraphicsLayerScope as a plain holder of mutable layer properties (alpha, scale,
 * translation, rotation, shadow, shape, clip) that start at identity values. Density and fontScale
 * are read from graphicsDensity, which starts at Density(1f) and is internal so module code can
 * replace it. reset puts the properties back to their starting values so one instance can be
 * reused.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density

class GraphicsLayer : GraphicsLayerScope {

    override var alpha = 1f

    override var scaleX = 1f

    override var scaleY = 1f

    override var translationX = 0f

    override var translationY = 0f

    override var rotationX = 0f

    override var rotationY = 0f

    override var rotationZ = 0f

    override var shadowElevation = 0f

    override var transformOrigin = TransformOrigin.Center

    override var shape: Shape = RectangleShape

    override var clip = false

    // Assigned values are ignored; the effect always stays null
    override var renderEffect: RenderEffect? = null
        set(value) {}

    override var cameraDistance = 8f

    internal var graphicsDensity: Density = Density(1f)

    override val fontScale: Float
        get() = graphicsDensity.fontScale

    override val density: Float
        get() = graphicsDensity.density

    /**
     * Reassigns the same values as the initializers; a property added above also needs a line
     * here, or a reused instance would keep the stale value.
     */
    fun reset() {
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        translationX = 0f
        translationY = 0f
        rotationX = 0f
        rotationY = 0f
        rotationZ = 0f
        shadowElevation = 0f
        cameraDistance = 8f
        transformOrigin = TransformOrigin.Center
        shape = RectangleShape
        clip = false
        renderEffect = null
    }
}

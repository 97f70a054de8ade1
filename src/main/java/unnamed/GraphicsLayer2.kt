/*
 * Declares the operations of a drawable layer. Drawing commands are captured through record, which
 * supplies a Canvas2 built from a CanvasHolder2 and a Path2, and are later drawn into an android
 * Canvas by drawInto. Between those calls, callers adjust the layer's bounds, transform (pivot,
 * scale, rotation, translation, camera distance), alpha, clipping, outline, shadow and visibility
 * through paired setters and getters, and discard ends its use.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline

internal interface GraphicsLayer2 {
    fun getClip(): Boolean

    fun getLeft(): Int

    /**
     * Records [block] into this layer.
     */
    fun record(canvasHolder: CanvasHolder2, path: Path2, block: (Canvas2) -> Unit)

    fun hasRenderEffect(): Boolean

    fun setHasOverlappingRendering(hasOverlappingRendering: Boolean): Boolean

    fun getMatrix(matrix: Matrix)

    fun setAmbientShadowColor(color: Int)

    fun getTop(): Int

    fun setPivotX(pivotX: Float)

    fun setPivotY(pivotY: Float)

    fun setOutline(outline: Outline)

    fun getRight(): Int

    fun setClip(clip: Boolean)

    fun getAlpha(): Float

    fun getHeight(): Int

    fun getWidth(): Int

    fun setAlpha(alpha: Float)

    fun setScaleX(scaleX: Float)

    fun setLayerEffect(effect: LayerEffect)

    fun setScaleY(scaleY: Float)

    fun getShadowElevation(): Float

    fun setRotationX(rotationX: Float)

    fun setRotationY(rotationY: Float)

    fun setRotationZ(rotationZ: Float)

    fun setTranslationX(translationX: Float)

    fun setTranslationY(translationY: Float)

    fun setShadowElevation(shadowElevation: Float)

    /**
     * Draw the contents of the layer into the provided canvas
     */
    fun drawInto(canvas: Canvas)

    fun getBottom(): Int

    fun setVisible(visible: Boolean)

    /**
     * Takes the four edges rather than a size; width and height are read back through getWidth and
     * getHeight.
     */
    fun setPosition(left: Int, top: Int, right: Int, bottom: Int): Boolean

    fun discard()

    fun setCameraDistance(cameraDistance: Float)

    fun setSpotShadowColor(color: Int)

    fun isVisible(): Boolean
}

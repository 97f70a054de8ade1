/*
 * Describes a drawable layer: content is recorded and drawn on a canvas, placed with move and
 * resize, and transformed through updateProperties. Hit testing and point mapping work in its
 * coordinates, and discardDisplayList and destroy release its resources.
 */
package unnamed

interface RenderLayer {
    fun discardDisplayList()
    fun destroy()
    fun draw(canvas: Canvas)
    fun hitTest(position: Offset): Boolean
    fun mapPoint(point: Offset, inverse: Boolean): Offset
    fun move(position: IntOffset)
    fun record(drawBlock: (Canvas) -> Unit, recordBlock: () -> Unit)
    fun resize(size: IntSize)
    /**
     * Every transform, shape, clipping and effect value is supplied together in a single call.
     */
    fun updateProperties(
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: TransformOrigin,
        shape: ShapeSizeResolver,
        clip: Boolean,
        renderEffect: BaseState,
        layoutDirection: LayoutDirection,
        density: UnitConverter
    )
    fun setOutline(outline: MutableRect, clip: Boolean)
    fun invalidate()
}

/*
 * Holds lazily created drawing objects; getBorderPath creates one Path2 on its first call and
 * returns that same instance on every later call.
 */
package unnamed

private data class BorderCache(
    private var imageBitmap: Sized2? = null,
    private var canvas: Canvas2? = null,
    private var canvasDrawScope: CanvasDrawScope? = null,
    private var borderPath: Path2? = null,
) {

    fun getBorderPath(): Path2 {
        return borderPath ?: Path2().also {
            borderPath = it
        }
    }
}

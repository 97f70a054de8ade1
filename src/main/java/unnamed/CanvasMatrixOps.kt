/*
 * Declares the canvas operations that change the current transform or clip: applying a raw matrix,
 * translating, rotating or scaling about a pivot, and clipping to a path or rectangle.
 */
package unnamed

interface CanvasMatrixOps {
    fun transform(matrix: FloatArray)

    fun clipPath(
        path: Path,
        clipOp: ClipOp = ClipOp.intersect
    )
    fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: ClipOp
    )
    fun clipRectNoOp(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    )
    fun translate(
        x: Float = 0.0f,
        y: Float = 0.0f
    )
    fun rotate(
        degrees: Float,
        pivot: Long
    )
    fun scale(
        scaleX: Float,
        scaleY: Float,
        pivot: Long
    )
}

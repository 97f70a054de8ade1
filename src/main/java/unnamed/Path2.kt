/*
 * Declares a drawing path interface with absolute and relative move, line and curve commands. It
 * also covers appending rectangles, ovals, rounded rectangles and other paths, a two-path boolean
 * combination, and queries for convexity, emptiness and bounds.
 */
package unnamed

public interface Path2 {
    public fun reset()
    public fun translate(offset: Offset)
    public fun moveTo(x: Float, y: Float)
    public fun relativeMoveTo(dx: Float, dy: Float)
    public fun lineTo(x: Float, y: Float)
    public fun relativeLineTo(dx: Float, dy: Float)
    public fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float)
    public fun relativeCubicTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float)
    public fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)
    public fun close()
    public fun addRect(rect: FloatRect)
    public fun addOval(left: Float, top: Float, right: Float, bottom: Float)

    /**
     * With the default Offset.Zero the other path is appended unshifted.
     */
    public fun addPath(
        path: Path2,
        offset: Offset = Offset.Zero
    )
    public fun addRoundRect(roundRect: RoundRect)

    /**
     * The operation and, below, the fill type are passed as Int codes instead of enum values.
     */
    public fun op(path1: Path2, path2: Path2, operation: Int): Boolean

    public fun setFillType(fillType: Int)

    public val isConvex: Boolean

    public val isEmpty: Boolean

    public val bounds: FloatRect

    public companion object
}

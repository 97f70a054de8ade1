/*
 * Implements Canvas2 so that every call throws UnsupportedOperationException, whether it draws,
 * clips, transforms, saves, restores or toggles Z; the class holds no state.
 */
package unnamed

/**
 * No operation may be issued on an instance, including save and restore, since even bookkeeping
 * calls fail before touching their arguments.
 */
class UnsupportedCanvas : Canvas2 {
    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun drawRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawLine(
        p1: Point2,
        p2: Point2,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * Clipping throws too, so the clipOp value is never looked at.
     */
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Transforms (translate, rotate, scale and concat) throw as well, so no matrix state is ever
     * built up.
     */
    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawOval(bounds: FloatRect, paint: PaintWrapper) {
        throw UnsupportedOperationException()
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        endAngle: Float,
        includeCenter: Boolean,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * Like every draw call here, the round-rect variant throws before reading its coordinates or
     * corner radii.
     */
    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        topLeftCornerRadius: Float,
        topRightCornerRadius: Float,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: Path2, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun rotate(degrees: Float) {
        throw UnsupportedOperationException()
    }

    override fun scale(x: Float, y: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: Path2, paint: PaintWrapper) {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    /**
     * Both image calls throw without reading their Long offsets or sizes, so nothing here depends
     * on what those values encode.
     */
    override fun drawImage(
        image: Sized2,
        topLeftOffset: Long,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: Sized2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }

    /**
     * drawCircle, the last override, throws like the rest, so no Canvas2 method in this class ever
     * completes normally.
     */
    override fun drawCircle(
        center: Point2,
        radius: Float,
        paint: PaintWrapper
    ) {
        throw UnsupportedOperationException()
    }


}

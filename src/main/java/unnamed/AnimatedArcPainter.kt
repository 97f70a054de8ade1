/*
 * Draws an arc stroke around the centre of the drawing area and, when showArrow is set, a
 * triangular arrowhead at the arc's end. Each setting sits in its own da00 holder; setters wrap
 * dimensions with eje.d and getters unwrap them with q(). The drawing entry point reads the
 * holders at draw time, converts progress to angles, draws the arc and passes the end angle to
 * drawArrow. Both drawing methods keep the value from shape.a() and give it back to shape.d when
 * done.
 */
package unnamed

import kotlin.math.min

class AnimatedArcPainter : tkr() {
    /**
     * Each holder is read back with an unchecked cast in its getter, so it must only ever hold the
     * type its setter stores.
     */
    private val color = da00.f(xu5.g(xu5.Companion.e()), null, 2, null)
    private val alpha = da00.f(1.0f, null, 2, null)
    private val offset = da00.f(eje.d(eje.i(0f)), null, 2, null)
    private val density = da00.f(1.0f, null, 2, null)
    private val size = da00.f(eje.d(eje.i(5f)), null, 2, null)
    private val showArrow = da00.f(false, null, 2, null)
    private val arrowWidth = da00.f(eje.d(eje.i(0f)), null, 2, null)
    private val arrowHeight = da00.f(eje.d(eje.i(0f)), null, 2, null)
    private val startProgress = da00.f(0f, null, 2, null)
    private val endProgress = da00.f(0f, null, 2, null)
    private val trimOffset = da00.f(0f, null, 2, null)
    /**
     * Built on first use, so every call of drawArrow works on one shared path object.
     */
    private val pathHolder = lazy {
        gh0.a().apply {
            k(fqr.Companion.a())
        }
    }

    /**
     * The triangle's corners are (0,0), (w,0) and (w/2,h), with w and h the e0 of the arrow width
     * and height times density; for example w = 8 and h = 4 put the third corner at (4,4).
     */
    private fun drawArrow(
        scope: pne,
        start: Float,
        sweep: Float,
        ovalArea: yjv
    ) {
        path.b()
        path.a(0.0f, 0.0f)
        path.d(scope.e0(getArrowWidth()) * getDensity(), 0.0f)
        path.d(scope.e0(getArrowWidth()) * getDensity() / 2, scope.e0(getArrowHeight()) * getDensity())
        // shifts the arrow to the right edge of the oval, centred on it horizontally
        val radius = min(ovalArea.n(), ovalArea.h()) / 2.0f
        val inset = scope.e0(getArrowWidth()) * getDensity() / 2.0f
        // Subtracting half the arrow width moves the x given to d2r.a left by w/2, so the
        // triangle's middle lines up with radius plus a2r.l of ovalArea.g(), not its first corner.
        path.l(d2r.a(radius + a2r.l(ovalArea.g()) - inset, a2r.m(ovalArea.g()) + scope.e0(getSize()) / 2.0f))
        path.close()
        val transform = scope.o0()
        val shape = scope.g0()
        val originalShape = shape.a()
        shape.c().p()

        // start + sweep is the angle where the arc ends, e.g. 54 + 180 = 234 degrees.
        shape.b().f(start + sweep, transform)
        pne.b.h(scope, path, getColor(), getAlpha(), null, null, 0, 56, null)
        shape.c().c()
        shape.d(originalShape)
    }

    private val path: aqr
        get() = pathHolder.value

    fun setAlpha(alpha: Float) {
        this.alpha.value = alpha
    }

    fun setOffset(offset: Float) {
        this.offset.value = eje.d(offset)
    }

    fun setShowArrow(showArrow: Boolean) {
        this.showArrow.value = showArrow
    }

    fun setArrowHeight(arrowHeight: Float) {
        this.arrowHeight.value = eje.d(arrowHeight)
    }

    fun setDensity(density: Float) {
        this.density.value = density
    }

    fun setArrowWidth(arrowWidth: Float) {
        this.arrowWidth.value = eje.d(arrowWidth)
    }

    fun setColor(color: Long) {
        this.color.value = xu5.g(color)
    }

    fun setEndProgress(endProgress: Float) {
        this.endProgress.value = endProgress
    }

    fun setTrimOffset(trimOffset: Float) {
        this.trimOffset.value = trimOffset
    }

    fun setStartProgress(startProgress: Float) {
        this.startProgress.value = startProgress
    }

    fun setSize(size: Float) {
        this.size.value = eje.d(size)
    }

    override fun b(alpha: Float): Boolean {
        setAlpha(alpha)
        return true
    }

    fun getAlpha(): Float {
        return alpha.value as Float
    }

    fun getOffset(): Float {
        return (offset.value as eje).q()
    }

    fun getShowArrow(): Boolean {
        return showArrow.value as Boolean
    }

    fun getArrowHeight(): Float {
        return (arrowHeight.value as eje).q()
    }

    fun getDensity(): Float {
        return density.value as Float
    }

    fun getArrowWidth(): Float {
        return (arrowWidth.value as eje).q()
    }

    fun getColor(): Long {
        return (color.value as xu5).u()
    }

    fun getEndProgress(): Float {
        return endProgress.value as Float
    }

    fun getTrimOffset(): Float {
        return trimOffset.value as Float
    }

    fun getStartProgress(): Float {
        return startProgress.value as Float
    }

    fun getSize(): Float {
        return (size.value as eje).q()
    }

    override fun k(): Long {
        return t400.Companion.a()
    }

    override fun pne.m() {
        val start = getTrimOffset()
        val transform = this.o0()
        val shape = this.g0()
        val originalShape = shape.a()
        shape.c().p()
        shape.b().f(start, transform)
        // Half the stroke size is added to the scaled offset, and the oval is the square of side 2
        // × radius around the centre from y400.b.
        val radius = this.e0(getOffset()) + this.e0(getSize()) / 2.0f
        val center = y400.b(this.a())
        val ovalArea = yjv(a2r.l(center) - radius, a2r.m(center) - radius, a2r.l(center) + radius, a2r.m(center) + radius)
        // Progress values are fractions of a full turn shifted by the trim offset: start 0.1, end
        // 0.6 and trim 0.05 give startAngle 0.15 × 360 = 54 and sweepAngle 0.65 × 360 − 54 = 180.
        val areaStart = getStartProgress() + getTrimOffset()
        val areaEnd = getEndProgress() + getTrimOffset()
        val areaSize = 360
        val startAngle = areaStart * areaSize
        val sweepAngle = areaEnd * areaSize - startAngle
        pne.b.a(
            this,
            getColor(),
            startAngle,
            sweepAngle,
            false,
            ovalArea.m(),
            ovalArea.k(),
            getAlpha(),
            d410(this.e0(getSize()), 0.0f, e410.Companion.c(), 0, null, 26, null),
            null,
            0,
            768,
            null
        )

        if (getShowArrow()) drawArrow(this, startAngle, sweepAngle, ovalArea)
        shape.c().c()
        shape.d(originalShape)
    }
}

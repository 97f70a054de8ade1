/*
 * Extension functions on pne that draw a cer outline: one overload takes a zp3 brush, the other a
 * Long color, and both branch the same way. For cer.b, the value from a() is split into a top-left
 * and a size by the private helpers. For cer.c, a non-null path from b() is drawn as a path;
 * otherwise a() gives an fxx that is split the same way and also supplies a corner argument. For
 * cer.a, the path from a() is drawn directly.
 */
package unnamed

fun pne.drawOutline(outline: cer, brush: zp3, alpha: Float = 1.0f, style: qne = ilg.a, colorFilter: av5? = null, blendMode: Int = pne.Companion.a()) {
    if (outline is cer.b) {
        s0(brush, rectTopLeft(outline.a()), rectSize(outline.a()), alpha, style, colorFilter, blendMode)
    } else if (outline is cer.c) {
        val path = outline.b()
        if (path != null) {
            l0(path, brush, alpha, style, colorFilter, blendMode)
        } else {
            val roundRect = outline.a()
            // Only the corner value from roundRect.b() feeds the corner argument; the other three
            // corners are not read here.
            G(brush, roundRectTopLeft(roundRect), roundRectSize(roundRect), hq7.b(fq7.d(roundRect.b())), alpha, style, colorFilter, blendMode)
        }
    } else if (outline is cer.a) {
        l0(outline.a(), brush, alpha, style, colorFilter, blendMode)
    } else {
        // Any subtype other than the three checked above ends here with
        // NoWhenBranchMatchedException.
        throw NoWhenBranchMatchedException()
    }
}

fun pne.drawOutline(outline: cer, color: Long, alpha: Float = 1.0f, style: qne = ilg.a, colorFilter: av5? = null, blendMode: Int = pne.Companion.a()) {
    if (outline is cer.b) {
        m0(color, rectTopLeft(outline.a()), rectSize(outline.a()), alpha, style, colorFilter, blendMode)
    } else if (outline is cer.c) {
        val path = outline.b()
        if (path != null) {
            V(path, color, alpha, style, colorFilter, blendMode)
        } else {
            val roundRect = outline.a()
            j0(color, roundRectTopLeft(roundRect), roundRectSize(roundRect), hq7.b(fq7.d(roundRect.b())), style, alpha, colorFilter, blendMode)
        }
    } else if (outline is cer.a) {
        V(outline.a(), color, alpha, style, colorFilter, blendMode)
    } else {
        throw NoWhenBranchMatchedException()
    }
}

fun isDegenerate(roundRect: fxx): Boolean = hasZeroArea(roundRect)

// True when all four corners share the same x radius and the same y radius.
private fun hasZeroArea(roundRect: fxx): Boolean =
        fq7.d(roundRect.b()) == fq7.d(roundRect.c()) &&
        fq7.d(roundRect.c()) == fq7.d(roundRect.i()) &&
        fq7.d(roundRect.i()) == fq7.d(roundRect.h()) &&
        fq7.e(roundRect.b()) == fq7.e(roundRect.c()) &&
        fq7.e(roundRect.c()) == fq7.e(roundRect.i()) &&
        fq7.e(roundRect.i()) == fq7.e(roundRect.h())

/**
 * Packs the two values into one Long through y400.a; the topLeft helpers do the same with d2r.a.
 */
private fun rectSize(rect: yjv): Long = y400.a(rect.n(), rect.h())

private fun roundRectSize(roundRect: fxx): Long = y400.a(roundRect.j(), roundRect.d())

private fun rectTopLeft(rect: yjv): Long = d2r.a(rect.i(), rect.l())

private fun roundRectTopLeft(roundRect: fxx): Long = d2r.a(roundRect.e(), roundRect.g())

/*
 * Decides whether a point lies inside an outline of one of three cer subtypes. A cer.b outline
 * gets a half-open bounds test. A cer.c outline gets a bounds test plus elliptical corner tests,
 * and it falls back to the path test when isSimpleRoundRect rejects it. A cer.a outline goes
 * straight to the path test. That test combines the outline path with a tiny square around the
 * point and counts a hit when the result is non-empty. Callers may pass temporary paths for reuse;
 * otherwise fresh ones come from gh0.a().
 */
package unnamed

internal object OutlineHitTester {

    @JvmStatic
    fun hitTest(
        outline: cer,
        x: Float,
        y: Float,
        tmpTouchPointPath: aqr?,
        tmpOpPath: aqr?
    ): Boolean {
        return when (outline) {
            is cer.b -> isPointInRect(outline.a(), x, y)
            is cer.c -> isPointInRoundRect(outline, x, y, tmpTouchPointPath, tmpOpPath)
            is cer.a -> isPointInPath(outline.a(), x, y, tmpTouchPointPath, tmpOpPath)
        }
    }

    private fun isPointInRoundRect(
        rectOutline: cer.c,
        x: Float,
        y: Float,
        touchPointPath: aqr?,
        opPath: aqr?
    ): Boolean {
        val rrect = rectOutline.a()
        // Left and top edges are inclusive and right and bottom edges exclusive, the same rule
        // isPointInRect uses.
        if (x < rrect.e() || x >= rrect.f() || y < rrect.g() || y >= rrect.a()) {
            return false
        }

        if (!isSimpleRoundRect(rrect)) {
            val path = opPath ?: gh0.a()
            path.m(rrect)
            return isPointInPath(path, x, y, touchPointPath, opPath)
        }

        val leftClip = rrect.e() + fq7.d(rrect.h())
        val topClip = rrect.g() + fq7.e(rrect.h())
        val rightClip = rrect.f() - fq7.d(rrect.i())
        val brRightClip = rrect.f() - fq7.d(rrect.c())
        val bottomClip = rrect.a() - fq7.e(rrect.c())
        val tlBottomClip = rrect.a() - fq7.e(rrect.b())
        val blRightClip = rrect.e() + fq7.d(rrect.b())

        // A corner ellipse is tested only when the point lies past both clip lines of that corner;
        // any other point inside the bounds is a hit.
        return when {
            x < leftClip && y < topClip -> isPointInCorner(
                x, y, rrect.h(), leftClip, topClip
            )
            x < blRightClip && y > tlBottomClip -> isPointInCorner(
                x, y, rrect.b(), blRightClip, tlBottomClip
            )
            x > rightClip && y < rrect.g() + fq7.e(rrect.i()) -> isPointInCorner(
                x, y, rrect.i(), rightClip, rrect.g() + fq7.e(rrect.i())
            )
            x > brRightClip && y > bottomClip -> isPointInCorner(
                x, y, rrect.c(), brRightClip, bottomClip
            )
            else -> true
        }
    }

    private fun isSimpleRoundRect(roundRect: fxx): Boolean {
        return fq7.d(roundRect.h()) + fq7.d(roundRect.i()) <= roundRect.j() &&
                fq7.d(roundRect.b()) + fq7.d(roundRect.c()) <= roundRect.j() &&
                fq7.e(roundRect.h()) + fq7.e(roundRect.b()) <= roundRect.d() &&
                fq7.e(roundRect.i()) + fq7.e(roundRect.c()) <= roundRect.d()
    }

    private fun isPointInCorner(
        x: Float,
        y: Float,
        cornerRadius: Long,
        centerX: Float,
        centerY: Float
    ): Boolean {
        val pointX = x - centerX
        val pointY = y - centerY
        val rx = fq7.d(cornerRadius)
        val ry = fq7.e(cornerRadius)

        // Ellipse test: with pointX 3, pointY 4 and both radius components 5, the sum is 9/25 +
        // 16/25 = 1, so a point on the edge counts as inside.
        return (pointX * pointX) / (rx * rx) +
                (pointY * pointY) / (ry * ry) <= 1f
    }

    private fun isPointInRect(
        rect: yjv,
        x: Float,
        y: Float
    ): Boolean {
        return rect.i() <= x && x < rect.j() && rect.l() <= y && y < rect.e()
    }

    private fun isPointInPath(
        path: aqr,
        x: Float,
        y: Float,
        tmpTouchPointPath: aqr?,
        tmpOpPath: aqr?
    ): Boolean {
        // The point becomes a square 2 * tolerance wide, so for (10, 20) it spans 9.995 to 10.005
        // by 19.995 to 20.005, giving the path operation an area to work on.
        val tolerance = 0.005f
        val topLeftX = x - tolerance
        val topLeftY = y - tolerance
        val bottomRightX = x + tolerance
        val bottomRightY = y + tolerance

        val touchPointPath = tmpTouchPointPath ?: gh0.a()
        touchPointPath.n(
            yjv(
                topLeftX,
                topLeftY,
                bottomRightX,
                bottomRightY
            )
        )
        val opPath = tmpOpPath ?: gh0.a()
        opPath.o(
            path,
            touchPointPath,
            pqr.Companion.b()
        )

        // The result is read before b() is called on both temporary paths.
        val result = !opPath.isEmpty
        opPath.b()
        touchPointPath.b()
        return result
    }
}

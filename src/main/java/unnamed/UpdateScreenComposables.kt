/*
 * Holds one composable lambda, created through js6.c, that draws its indicator by calling cmt.a
 * with a fixed modifier and stroke width.
 */
package unnamed

object UpdateScreenComposables {
    // Tinted circular progress indicator; skips work when recomposition can be skipped
    @Suppress("UNCHECKED_CAST")
    var progressIndicator: (xu6, Int) -> Unit = js6.c(-985537265, false) { composer: xu6, changed: Int ->
        if ((changed and 0xb xor 2) == 0 && composer.h()) {
            composer.G()
        } else {
            val modifier = x400.u(tno.Companion, lyj.g())
            val strokeWidth = lyj.h()
            cmt.a(modifier, xu5.k(s3j.a(composer, 8).f(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), strokeWidth, composer, 390, 0)
        }
    } as (xu6, Int) -> Unit
}

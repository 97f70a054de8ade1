/*
 * Two lambdas, each wrapped once by js6.c under its own integer key and cast back to a
 * three-argument function; only the first calls wlp.g before mlp.b.
 */
package unnamed

object ComposableSingletons8 {

    /**
     * Lambda 1 (singleton)
     */
    @Suppress("UNCHECKED_CAST")
    val lambda1: (zml, xu6, Int) -> Unit = js6.c(-985532876, false, { _: zml, composer: xu6, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if (((changed and 0x51) xor 0x10) == 0 && composer.h()) {
            // Reached only when changed masked with 0x51 equals 0x10 and composer.h() holds, e.g.
            // for 0x10 or 0x3E, never for 0x11.
            composer.G()
        } else {
            wlp.g(composer, 0)
            mlp.b(null, composer, 0, 1)
        }
    }) as (zml, xu6, Int) -> Unit

    /**
     * Lambda 2 (singleton)
     */
    @Suppress("UNCHECKED_CAST")
    val lambda2: (zml, xu6, Int) -> Unit = js6.c(-985537756, false, { _: zml, composer: xu6, changed: Int ->
        if (((changed and 0x51) xor 0x10) == 0 && composer.h()) {
            composer.G()
        } else {
            mlp.b(null, composer, 0, 1)
        }
    }) as (zml, xu6, Int) -> Unit
}

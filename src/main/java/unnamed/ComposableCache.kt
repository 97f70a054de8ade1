/*
 * Holds one composable lambda, built once through js6.c, that calls composer.G when the composer
 * reports no change and otherwise calls gmj.a with yz.a(zmj.a) and the localized icon_description
 * string.
 */
package unnamed

object ComposableCache {
    var content: (xu6, Int) -> Unit = js6.c(
        -985537929,
        false,
        { composer: xu6, changed: Int ->
            // Skip when the composer reports nothing changed
            if (((changed and 0xb) xor 2) == 0 && composer.h()) {
                composer.G()
            } else {
                gmj.a(
                    yz.a(zmj.a),
                    m210.b(
                        CommonStrings.icon_description,
                        composer,
                        0
                    ),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
            }
        }
    ) as (xu6, Int) -> Unit
        /**
         * Only this object can replace the lambda.
         */
        private set
}

/*
 * Keeps two composable lambdas, created once and shared: one draws nothing and the other draws a
 * progress spinner. Both use the same test on the changed flags together with composer.skipping to
 * skip their group when possible.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons6 {

    @JvmField
    var emptyContentLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -985533410,
            false
        ) { composer: Composer, changed: Int ->
            // Nothing to draw; skip when the inputs are unchanged
            if (((changed and 11) xor 2) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    @JvmField
    var progressContentLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -985533244,
            false
        ) { composer: Composer, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only this branch draws; the spinner gets zero sizes, a null argument and zero
                // time values.
                ProgressIndicators.spinner(0.0f, 0.0f, null, 0L, composer, 0, 15)
            }
        } as Function2<Composer, Int, Unit>

    fun getEmptyContentLambda(): Function2<Composer, Int, Unit> {
        return emptyContentLambda
    }

    fun getProgressContentLambda(): Function2<Composer, Int, Unit> {
        return progressContentLambda
    }
}

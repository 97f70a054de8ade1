/*
 * Caches one composable lambda that draws the empty-state content with all of its optional
 * arguments left null. It skips when the composer allows.
 */
package unnamed

object EmptyStateComposables {
    val composableLambda: (UiComposer, Int) -> Unit = ComposableLambdas.create(
        -985532414,
        false,
        { composer: UiComposer, changed: Int ->
            // skip when the caller's arguments are unchanged
            if (((changed and 0xb) xor 2) == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                EmptyStateContent.content(null, null, null, null, null, composer, 0, 31)
            }
        }
    ) as (UiComposer, Int) -> Unit
}

/*
 * Holds two cached composable lambdas: one draws a text label from a string resource, and the
 * other draws the default icon with a localized description and a tint. Each lambda skips its body
 * when the change flags and the composer allow skipping.
 */
package unnamed

object ComposableSingletons11 {
    val contentLambda: (UiComposer, Int) -> Unit = ComposableLambdas.create(
        -985538318,
        false,
        { composer: UiComposer, changed: Int ->
            // skip when the caller's arguments are unchanged
            if (((changed and 0xb) xor 2) == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Only the label string is supplied here; all other arguments are passed as null,
                // zero or false.
                TextComposable.text(
                    StringResources.stringResource(ComposeStringIds.text_label, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, false,
                    composer, 0, 0, 65534
                )
            }
        }
    ) as (UiComposer, Int) -> Unit
    val previewLambda: (UiComposer, Int) -> Unit = ComposableLambdas.create(
        -985538100,
        false,
        { composer: UiComposer, changed: Int ->
            // skip when the caller's arguments are unchanged
            if (((changed and 0xb) xor 2) == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The tint is read from ComposeStyles inside this composition, so it comes from
                // the current composer rather than a fixed color.
                IconComposable.icon(
                    IconSet.defaultIcon,
                    StringResources.stringResource(ComposeStringIds.icon_description, composer, 0),
                    null,
                    ComposeStyles.getColors(composer, 8).iconTint,
                    composer,
                    8,
                    4
                )
            }
        }
    ) as (UiComposer, Int) -> Unit
}

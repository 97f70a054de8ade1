package unnamed

object EmptyComposableContent {
    /**
     * One shared lambda that emits no UI. Its skip test groups as (changed and 11) xor 2.
     */
    @Suppress("UNCHECKED_CAST")
    val content: (ComposerHandle, Int) -> Unit =
        ComposableLambdas.create(-985537557, false, { composer: ComposerHandle, changed: Int ->
            // Nothing is drawn; the group is only skipped when its inputs are unchanged
            if ((changed and 11 xor 2) == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            }
        }) as (ComposerHandle, Int) -> Unit
}

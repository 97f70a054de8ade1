package unnamed

val alwaysEnabledFlag = createStateFromFactory { true }

// Draws the background color from the composition while the flag is enabled.
internal fun Modifier.withDefaultBackground(): Modifier = composed(
    factory = { _: Modifier, composer: Composer, _: Int ->
        composer.startReplaceableGroup(88894168)
        val newModifier: Modifier = if (composer.consume(alwaysEnabledFlag)) {
            // startReplaceableGroup and endReplaceableGroup must stay paired around both branches.
            // A false flag leaves the modifier as plain Modifier.
            BackgroundColorModifier(composer.consume(backgroundColorLocal))
        } else Modifier
        composer.endReplaceableGroup()

        newModifier
    }
)

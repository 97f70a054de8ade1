/*
 * Draws a title string in the theme's title style and weight under the composable restart
 * protocol. It opens a restart group, works out change bits for each parameter, skips when nothing
 * changed, and registers a restart that calls itself again.
 */
package unnamed

fun TitleText(
    titleText: String,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaultsChanged: Int
) {
    var effectiveModifier = modifier
    var updatedChanged: Int = changed

    val composer2 = composer.startRestartGroup(-1325902788)

    if (defaultsChanged and 1 != 0) {
        updatedChanged = updatedChanged or 6

    } else if (changed and 14 == 0) {
        updatedChanged = updatedChanged or if (composer2.changed(titleText)) 4 else 2

    }
    if (defaultsChanged and 2 != 0) {
        updatedChanged = updatedChanged or 48

    } else if (changed and 112 == 0) {
        updatedChanged = updatedChanged or if (composer2.changed(effectiveModifier)) 32 else 16

    }

    // Mask 91 keeps bit 0 and the low two bits of each parameter slot. The result equals 18 only
    // when both slots report unchanged (2 and 16) and bit 0 is clear. For example, changed 0 with
    // both arguments equal gives 18, so the body may be skipped.
    val canSkip =
        updatedChanged and 91 xor 18 == 0
    if (canSkip && composer2.isSkipping()) {
        composer2.skipToGroupEnd()

    } else {
        // The default modifier is filled in only when the body actually runs.
        if (defaultsChanged and 2 != 0) {
            effectiveModifier = Modifier.Companion
        }

        val typography = AppTheme.typography(composer2, 8).titleStyle()

        Text(
            titleText,
            effectiveModifier,
            0L,
            0L,
            null,
            FontWeight.Companion.titleWeight(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            typography,
            false,
            composer2,
            (updatedChanged and 14) or 196608 or (updatedChanged and 112),
            0,
            49116
        )
    }
    val scope = composer2.endRestartGroup()

    if (scope != null) {
        // Re-runs this function on recomposition with the resolved modifier.
        val restartModifier = effectiveModifier
        // Passing changed or 1 sets bit 0, so canSkip is false on every restart.
        scope.updateScope { nextComposer, _ ->
            TitleText(
                titleText,
                restartModifier,
                nextComposer,
                changed or 1,
                defaultsChanged
            )
        }
    }
}

/*
 * Keeps reusable composable lambdas as fixed values, so callers can pass the same header, body
 * text, icon, label and divider content into their layouts.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableHolder {
    val topBarContent: @Composable ((Modifier2) -> Unit) = { localModifier ->
        showSectionHeader(
            text = m210.b(SectionStrings.headerText),
            iconType = m210.b(SectionStrings.headerDetail),
            modifier = localModifier
        )
    }

    /**
     * Renders the same header as topBarContent, with the modifier passed by position here.
     */
    val titleContent: @Composable ((Modifier2) -> Unit) =
        { localModifier -> showSectionHeader(
            text = m210.b(SectionStrings.headerText),
            iconType = m210.b(SectionStrings.headerDetail),
            localModifier
        ) }

    val iconContent: @Composable (() -> Unit) = {
        u320.a(
            text = m210.b(SectionStrings.bodyText)
        )
    }

    /**
     * Uses the same ComposeStyles.colors value as textButtonContent, so the icon and the label
     * share a colour.
     */
    val buttonContent: @Composable (() -> Unit) = {
        k3j.a(
            imageVector = i3j.k,
            contentDescription = m210.b(ActionStrings.iconDescription),
            tint = ComposeStyles.colors.h()
        )
    }


    /**
     * Takes a Seed receiver but does not use it.
     */
    val textButtonContent: @Composable (Seed.() -> Unit) = {
        u320.a(
            text = m210.b(ActionStrings.buttonText),
            color = ComposeStyles.colors.h()
        )
    }

    val dividerContent: @Composable (() -> Unit) = {
        pbe.a(
            color = ComposeStyles.colors.k().k(alpha = 0.5f),
            modifier = x400.o(Modifier2, eje.i(0.5f))
        )
    }
}

/*
 * Draws a dialog as a rounded surface around a vertically scrolling column. The optional content
 * slot sits at the top, then a padded block holds the styled title, the body, the optional icon
 * slot and the dismiss button, separated by spacer composables.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A rounded, scrollable surface with optional top content, a title, a body, an optional
 * extra slot and a dismiss button.
 */
@Composable
fun AlertDialog(
    title: @Composable () -> Unit,
    body: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null,
    content: @Composable (ColumnScope.() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    Surface(
        shape = CornerShapes.fromSize(30.asDp),
        color = ComposeStyles.colors.surface
    ) {
        // modifier is applied to this scrolling column inside the Surface, not to the Surface
        // itself.
        Column(
            modifier = modifier.verticalScroll(rememberScrollState())
        ) {
            // content runs in the outer ColumnScope, so it sits outside the padded inner column.
            content?.invoke(this)
            Column(
                modifier = Modifier.padding(SpacingTokens2.space32Dp)
            ) {
                ProvideTextStyle(ComposeStyles.typography.headline) { title() }
                TitleSpacer()
                ProvideTextStyle(ComposeStyles.typography.body, ComposeStyles.colors.bodyText) { body() }
                BodySpacer()
                // ActionSpacer is emitted only together with icon; without it the dismiss button
                // follows BodySpacer directly.
                if (icon != null) {
                    icon()
                    ActionSpacer()
                }
                dismissButton()
            }
        }
    }
}

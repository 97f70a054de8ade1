/*
 * Lays out a confirmation as a Compose column: the header, the message below it, then a row of two
 * text buttons. The caller passes every string and both click handlers; the composable keeps no
 * state.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A confirmation's content: its header and message, then the dismiss and the call-to-action
 * buttons at the end, each reporting its click.
 */
@Composable
fun IconButtons(
    header: String,
    message: String,
    cta: String,
    ctaDismiss: String,
    ctaClick: () -> Unit,
    dismissClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(SpacingTokens.space16Dp)) {
        AppText(text = header, style = AppTheme.typography.headline)
        AppText(text = message, modifier = Modifier.padding(top = SpacingTokens.space8Dp))
        // Filling the width is what lets Arrangement.End push both buttons to the row's end; a row
        // that only wrapped its buttons would leave them at the start.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = dismissClick) { AppText(text = ctaDismiss, style = AppTheme.typography.label) }
            TextButton(onClick = ctaClick) { AppText(text = cta, style = AppTheme.typography.label) }
        }
    }
}

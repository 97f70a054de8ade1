/*
 * Composable showing a username through a format string resource, in primary text color and body
 * style; the caller's modifier passes through.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun UsernameText(username: String, modifier: Modifier2 = Modifier2) {
    Text(
        text = stringResource(id = DialogText.username_format, username),
        modifier = modifier,
        color = ComposeStyles.colors.textPrimary,
        style = ComposeStyles.typography.body,
    )
}

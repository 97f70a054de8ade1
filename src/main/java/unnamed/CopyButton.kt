/*
 * Renders the localized copy label as full-width clickable text that calls onCopy when tapped.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun CopyButton(
    onCopy: () -> Unit,
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(DialogText.copy),
        color = ComposeStyles.colors.action,
        style = ComposeStyles.typography.action,
        textDecoration = TextDecoration.d,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(align = BoxAlignment.copyAlignment)
            .clickable(onClick = remember(onCopy) { { onCopy() } })
    )
}

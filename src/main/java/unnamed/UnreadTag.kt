package unnamed

import androidx.compose.runtime.Composable

@Composable
fun UnreadTag(
    modifier: Modifier = Modifier
) {
    Icon(
        icon = IconSet.unread,
        contentDescription = stringResource(TwitterUi38.unreadTagDescription),
        modifier = modifier.size(Spacing.Size).testTag("Unread tag"),
        tint = ComposeStyles.colors.primary
    )
}

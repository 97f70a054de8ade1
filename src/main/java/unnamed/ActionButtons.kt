/*
 * Compose pieces for a screen: a full-width button in the theme's primary colours with a footer
 * below it, and two composables that show a string resource, one as body text padded underneath
 * and one as a caption with extra space above.
 */
package unnamed

import androidx.annotation.StringRes

@Composable
fun ActionButton(onButtonClick: () -> Unit) {
    Column {
        Button(
            onClick = { onButtonClick() },
            shape = CornerShapes.fromSize(50.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ComposeStyles.colors.primary,
                contentColor = ComposeStyles.colors.onPrimary
            ),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The button's only content is a zero-width spacer, so it shows no text or icon.
            Spacer(modifier = Modifier.width(0.dp))
        }
        ActionButtonFooter()
    }
}

@Composable
fun ResourceLabel(
    @StringRes labelRes: Int
) {
    Text(
        text = stringResource(labelRes),
        modifier = Modifier
            .padding(bottom = 16.dp),
        color = ComposeStyles.colors.onBackground,
        style = ComposeStyles.typography.body
    )
}

@Composable
fun ResourceCaption(
    @StringRes captionRes: Int
) {
    Text(
        text = stringResource(captionRes),
        modifier = Modifier
            .padding(top = 32.dp, bottom = 16.dp),
        style = ComposeStyles.typography.caption
    )
}

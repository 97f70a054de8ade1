package unnamed

import androidx.compose.runtime.Composable

/**
 * The spinner is drawn 0.5 dp in size at half opacity. The icon has no content description, so
 * accessibility services skip it.
 */
object PlaceholderComposables {

    // Placeholder spinner
    val placeholderSpinner: (@Composable () -> Unit) = {
        Spinner(
            modifier = Modifier.withSize(0.5f.dp).withAlpha(0.5f)
        )
    }

    // Placeholder Icon
    val placeholderIcon: (@Composable () -> Unit) = {
        Icon(
            icon = iconPainter(PlaceholderIconAsset),
            contentDescription = null,
            modifier = Modifier.withPadding(2f.dp) // dot (.) in front of "dp" converts float to Dp
        )
    }
}

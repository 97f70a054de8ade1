package unnamed

import androidx.compose.runtime.Composable

/**
 * The root that a [ComposeHost]'s view hosts its content in: the content, themed by [ThemeWrapper].
 */
@Composable
fun ComposeContainer(content: @Composable () -> Unit) {
    ThemeWrapper(content)
}

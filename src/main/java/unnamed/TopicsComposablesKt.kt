/*
 * Two composable placeholders: a circular surface 27 dp tall showing placeholderIcon, and an
 * onSurface-colored surface showing placeholderSpinner.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun TopicsSurface(
  modifier: Modifier = Modifier
) {
  Surface(
    modifier = modifier.height(27.dp),
    shape = CircleShape,
    color = ComposeStyles.colors.surface,
    content = placeholderIcon
  )
}

@Composable
public fun TopicsBackground(
  modifier: Modifier = Modifier
) {
  Surface(
    modifier = modifier,
    color = ComposeStyles.colors.onSurface,
    content = placeholderSpinner
  )
}

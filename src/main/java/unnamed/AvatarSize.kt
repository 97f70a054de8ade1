/*
 * Fixed set of avatar sizes, each pairing a size name with its dp value.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class AvatarSize(val size: Dp) {
    object Large : AvatarSize(54.dp)
    object XLarge : AvatarSize(84.dp)
    object Medium : AvatarSize(32.dp)
    object Small : AvatarSize(24.dp)
}

/*
 * Composable helpers that format an avatar label and pick an avatar shape.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

object UserAvatarComposables {

    @Composable
    fun formatLabel(label: String?): String? {
        // A null label gives null rather than a formatted string.
        return label?.let {
            stringResource(id = UserLabelStrings.labelFormat, label)
        }
    }

    @Composable
    fun userAvatarShape(user: TwitterUser): ShapeSizeResolver {
        // Attributes are recomputed only when user changes across recompositions.
        val attributes = remember(user) { UserAvatarAttributes.create(user) }
        // Enabled attributes select the placeholder painter, otherwise the default corner shape.
        return if (attributes.isEnabled) {
            UserAvatars.getPlaceholderPainter()
        } else {
            CornerShapes.getDefault()
        }
    }
}

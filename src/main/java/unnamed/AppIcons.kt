package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The app's vector icons that composables draw. The art is not in the project: each icon is a
 * plain placeholder, one solid shape on a 24dp grid.
 */
object AppIcons {
    /** The moderated-replies mark: a solid circle. */
    val moderatedReplies: ImageVector by lazy {
        ImageVector.Builder("moderatedReplies", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 2f)
            arcToRelative(10f, 10f, 0f, true, true, 0f, 20f)
            arcToRelative(10f, 10f, 0f, true, true, 0f, -20f)
            close()
        }.build()
    }
}

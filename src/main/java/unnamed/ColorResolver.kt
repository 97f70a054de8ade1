/*
 * Reads a color resource against the context's theme and wraps it as a Compose Color.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

private object ColorResolver {

    fun resolveColor(context: Context, @ColorRes id: Int): Color {
        return Color(context.resources.getColor(id, context.theme))
    }
}

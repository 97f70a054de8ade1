// Stand-in for Compose UI's Android resource readers (androidx.compose.ui:ui, AAR only): strings, plurals, colours and dimensions read from the app's resources through LocalContext; painterResource gives a Painter of the drawable's size that draws nothing (drawing is a renderer's).
package androidx.compose.ui.res

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Reads the configuration too, so that a change of it recomposes the readers. */
@Composable
@ReadOnlyComposable
internal fun resources(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String = resources().getString(id)

@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String = resources().getString(id, *formatArgs)

@Composable
@ReadOnlyComposable
fun pluralStringResource(@PluralsRes id: Int, count: Int): String = resources().getQuantityString(id, count)

@Composable
@ReadOnlyComposable
fun pluralStringResource(@PluralsRes id: Int, count: Int, vararg formatArgs: Any): String =
    resources().getQuantityString(id, count, *formatArgs)

@Composable
@ReadOnlyComposable
fun colorResource(@ColorRes id: Int): Color = Color(LocalContext.current.resources.getColor(id, LocalContext.current.theme))

@Composable
@ReadOnlyComposable
fun dimensionResource(@DimenRes id: Int): Dp {
    val resources = resources()
    return (resources.getDimension(id) / resources.displayMetrics.density).dp
}

@Composable
fun painterResource(@DrawableRes id: Int): Painter {
    val context = LocalContext.current
    return remember(id, context) { ResourcePainter(context.getDrawable(id)) }
}

/** A drawable's intrinsic size as a Painter; drawing it is a renderer's work, and it draws nothing. */
private class ResourcePainter(private val drawable: Drawable?) : Painter() {
    override val intrinsicSize: Size
        get() {
            val d = drawable ?: return Size.Unspecified
            return if (d.intrinsicWidth < 0 || d.intrinsicHeight < 0) Size.Unspecified
            else Size(d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        }

    override fun DrawScope.onDraw() {}
}

/*
 * Supplies one shared composable that draws a 24dp circular progress indicator inside a row,
 * colored from the theme.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ProfileComposables {

    /**
     * Built once when the object initializes, so getComposable gives every caller the same lambda
     * instance, while the color is still computed each time it composes.
     */
    private val cachedComposable: @Composable () -> Unit = {
        val themeSpec = ThemeColors
        val backgroundColor =
            pickBackgroundColor(
                themeSpec.highlightColor(),
                themeSpec.baseColor(),
                themeSpec.baseColor(),
            )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = backgroundColor,
            )
        }
    }

    fun getComposable(): @Composable () -> Unit {
        return cachedComposable
    }
}

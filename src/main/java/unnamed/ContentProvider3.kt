/*
 * Declares a composable factory that takes an enabled flag and an interaction source and returns a
 * Single2 of Dp.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ContentProvider3 {
    @Composable
    fun createContent(enabled: Boolean, itemsStream: InteractionSource): Single2<Dp>
}

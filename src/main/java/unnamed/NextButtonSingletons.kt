/*
 * Holds one shared composable that renders the "Next" label, created once for the whole process.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object NextButtonSingletons {
    val composable: @Composable () -> Unit = {
        Text(text = "Next")
    }
}

/*
 * A composable that just invokes the given content and adds nothing around it.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun Content(content: @Composable () -> Unit) {
    content()
}

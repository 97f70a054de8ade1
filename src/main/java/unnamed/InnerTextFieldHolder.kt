/*
 * Shared composable that renders the inner text field unchanged, with nothing around it.
 */
package unnamed

import androidx.compose.runtime.Composable

object InnerTextFieldHolder
{
	val innerTextFieldComposable: @Composable (innerTextField: @Composable () -> Unit) -> Unit = @Composable { innerTextField ->
		innerTextField()
	}
}

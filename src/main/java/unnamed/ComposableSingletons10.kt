/*
 * Holds two cached composable lambdas, each made once by js6.c with a fixed key, that only invoke
 * the inner text field they are given.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletons10 {

    val textFieldLambda1 = js6.c(-985534543, false) { innerTextField: @Composable () -> Unit ->
        innerTextField.invoke()
    }

    val textFieldLambda2 = js6.c(-985543904, false) { innerTextField: @Composable () -> Unit ->
        innerTextField.invoke()
    }
}

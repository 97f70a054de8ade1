/*
 * Hides the software keyboard through the wrapped TextInputService whenever refresh is called.
 */
package unnamed

import androidx.compose.ui.text.input.TextInputService

private class TextInputSessionWrapper(private val textInputService: TextInputService) : Refreshable3 {
    override fun refresh() {
        textInputService.hideSoftwareKeyboard()
    }
}

/*
 * Receives a dismiss signal and each piece of text the user enters.
 */
package unnamed

interface TextActionCallbacks {
    fun onDismiss()
    fun onTextEntered(text: String)
}

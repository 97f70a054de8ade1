/*
 * Callback contract for a dialog to report a key/value result and ask to be dismissed.
 */
package unnamed

interface DialogActionListener : ViewStateListener2 {
    fun onResult(key: String, value: String)
    fun dismiss()
}

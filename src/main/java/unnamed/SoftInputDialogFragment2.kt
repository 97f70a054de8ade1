/*
 * Dialog fragment that makes its dialog's window resize when the soft keyboard appears.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

class SoftInputDialogFragment2 : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.getWindow()
        // Skipped when the dialog has no window, leaving its flags and input mode unchanged.
        if (window != null) {
            window.clearFlags(65536)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }
}

/*
 * Builds a dialog from a fixed layout, logs that it was shown, and closes it when its dismiss
 * button is pressed.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View

class DismissDialogFragment :
    BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        Analytics.log(WalletEvent.DialogShown)
        dialog.setContentView(R.layout.dismiss_dialog)
        // The content view is set first so that the button lookup has a layout to search.
        dialog.findViewById<View>(R.id.dismiss_button).setOnClickListener { dialog.dismiss() }

        return dialog
    }
}

/*
 * Wraps rootView in a themed dialog with show and dismiss calls, and runs onDismiss each time the
 * dialog's dismiss listener fires.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View

class OnDismissDialog(
    private val rootView: View,
    private val onDismiss: () -> UnitValue
) {
    /**
     * The dialog is built once per instance, so show and dismiss always act on the same dialog.
     */
    private val dialog: BaseDialog = ContentDialog(rootView.context, StyleResources.dialog_theme).apply {
        setContentView(rootView)
        setOnDismissListener(this@OnDismissDialog::onDialogDismissed)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }

    private class ContentDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId)

    /**
     * The DialogInterface argument is ignored; only the callback runs.
     */
    private fun onDialogDismissed(dialogInterface: DialogInterface) {
        onDismiss()
    }
}

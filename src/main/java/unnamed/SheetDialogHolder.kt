/*
 * Shows a sheet dialog whose content comes from an inflated layout. The dialog and its root view
 * are created lazily and refer to each other, so neither exists until show is first called. The
 * close button dismisses the same dialog.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

class SheetDialogHolder(activity: Activity) {
    private val dialog: BaseDialog by lazy {
        BaseDialog(activity, R.style.SheetDialogTheme).apply {
            setContentView(rootView)
            // A color of 0 makes the sheet container transparent.
            findViewById<View>(DialogR.id.sheet_container)?.setBackgroundColor(0)
            setDismissWithAnimation(true)
        }
    }

    private val rootView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.sheet_dialog_content, null, false).apply {
            findViewById<View>(R.id.close_button).setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    fun show() {
        dialog.show()
    }
}

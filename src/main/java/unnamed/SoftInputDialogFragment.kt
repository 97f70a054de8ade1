/*
 * Makes the dialog's window resize for the soft keyboard and clears the inset-decor flag; both
 * steps are skipped when the dialog has no window.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

class SoftInputDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            it.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
}

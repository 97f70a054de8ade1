/*
 * Builds the base dialog, clears its inset-decor window flag and puts its material bottom sheet
 * straight into the expanded state instead of the peek height.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class ExpandedBottomSheetDialog : BaseDialogFragment() {

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
            // This needs the base dialog to contain the material bottom sheet container view.
            BottomSheetBehavior.from(findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}

/*
 * Once the dialog is shown, expands its material bottom sheet fully; the null checks skip this
 * when there is no dialog or no sheet container.
 */
package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class ExpandedBottomSheetFragment : BaseDialogFragment() {

    public override fun onShow(dialogInterface: DialogInterface) {
        super.onShow(dialogInterface)
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}

package unnamed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The app's bottom sheet dialogs' base: a BottomSheetDialog whose sheet can be set to open expanded. */
open class BaseDialog(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId) {

    /** Expanded shows the whole sheet; otherwise it rests collapsed at its peek height. */
    fun setExpanded(expanded: Boolean) {
        behavior.state = if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }
}

/*
 * Shows a bottom sheet dialog whose back press is first offered to a provider. onCreateDialog
 * points the factory's provider at the sheet component's interceptBackPress, lets the window
 * resize for the soft keyboard and skips the collapsed state; onStart then expands the sheet.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twitter.tipjar.implementation.send.di.TipJarSendSheetViewObjectGraph

class TipJarSendSheetDialogFragment(
    private val dialogFactory: DialogFactory = DialogFactory()
) : BaseDialogFragment(dialogFactory) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The lambda runs on each back press, so the view object graph is read then, not while the
        // dialog is built.
        dialogFactory.isAmountEntryReadyProvider = {
            (viewObjectGraph() as TipJarSendSheetViewObjectGraph).sheetComponent.interceptBackPress()
        }
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            bottomSheetBehavior.setSkipCollapsed(true)
        }
    }

    override fun onStart() {
        super.onStart()

        (dialog as Dialog).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Looks up the sheet container by the Material design_bottom_sheet id on every access.
     */
    private val Dialog.bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() =  BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet))

    class DialogFactory : DialogCreator<Activity, Int, Dialog> {
        // Defaults to true, so until onCreateDialog replaces it, back presses never close the
        // dialog.
        var isAmountEntryReadyProvider: () -> Boolean = { true }

        override fun create(activity: Activity, themeResId: Int): Dialog =
            object : BottomSheetDialog(activity, themeResId) {
                override fun onBackPressed() {
                    // The provider returning true consumes the back press
                    if (!isAmountEntryReadyProvider.invoke()) {
                        super.onBackPressed()
                    }
                }
            }
    }
}
